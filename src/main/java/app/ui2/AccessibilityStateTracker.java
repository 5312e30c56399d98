/*
 * Combines several accessibility signals into one boolean state: whether accessibility is on, and
 * whether touch exploration, Switch Access or Voice Access is active. Platform callbacks write
 * each signal into its own MutableState2, and getValue reads those holders on every call. Switch
 * Access and Voice Access are tracked only on API 33 and above, where the services listener
 * exists. Below that level, both count as false.
 */
package app.ui2;

import app.state.ChannelFilterState;
import app.state.ComposeRuntime;
import app.state.MutableState2;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

import kotlin.text.StringsKt;

public final class AccessibilityStateTracker implements AccessibilityManager.AccessibilityStateChangeListener, ChannelFilterState {
   /**
    * Mirrors the platform's overall accessibility flag, written by onAccessibilityStateChanged. It
    * stays false until the first callback arrives.
    */
   public final MutableState2 accessibilityEnabled = ComposeRuntime.mutableStateOf(Boolean.FALSE);
   /**
    * Holds the touch-exploration flag, which getValue checks first.
    */
   public final TouchExplorationListener touchListener = new TouchExplorationListener();
   /**
    * The services state-change listener interface exists only from API 33, so on older devices
    * this is null and getValue treats both service flags as false.
    */
   public final ServicesStateListener servicesListener = Build.VERSION.SDK_INT >= 33 ? new ServicesStateListener(this) : null;

   @Override
   public final void onAccessibilityStateChanged(boolean enabled) {
      this.accessibilityEnabled.setValue(enabled);
   }

   /**
    * Returns true only when accessibility is enabled and at least one of the three signals is
    * active. For example, enabled with only Voice Access on gives true, while touch exploration on
    * with accessibility off gives false.
    */
   @Override
   public final Object getValue() {
      boolean result;
      label39: {
         // The checks stop at the first true signal, in the order touch exploration, Switch
         // Access, Voice Access.
         if ((Boolean)this.accessibilityEnabled.getValue()) {
            TouchExplorationListener touch = this.touchListener;
            boolean active;
            if (touch != null) {
               active = (Boolean)touch.touchExplorationEnabled.getValue();
            } else {
               active = false;
            }

            if (!active) {
               ServicesStateListener services = this.servicesListener;
               if (services != null) {
                  active = (Boolean)services.switchAccessActive.getValue();
               } else {
                  active = false;
               }

               if (!active) {
                  services = this.servicesListener;
                  if (services != null) {
                     active = (Boolean)services.voiceAccessActive.getValue();
                  } else {
                     active = false;
                  }

                  // Reaching here means none of the three signals is active, so the combined
                  // result is false.
                  if (!active) {
                     result = false;
                     break label39;
                  }
               }
            }

            result = true;
            return result;
         }

         result = false;
      }

      return result;
   }

   /**
    * Scans the enabled services returned for feedback-type argument 16 and returns true at the
    * first one whose settings activity name passes StringsKt.p with "SwitchAccess". Services
    * without a settings activity are skipped, and an empty list gives false.
    */
   public static final boolean hasSwitchAccess(AccessibilityManager manager) {
      List enabledServices = manager.getEnabledAccessibilityServiceList(16);
      boolean found = false;
      int index = 0;

      for(int size = enabledServices.size(); index < size; ++index) {
         AccessibilityServiceInfo serviceInfo = (AccessibilityServiceInfo)enabledServices.get(index);
         String activityName = serviceInfo.getSettingsActivityName();
         boolean matches = false;
         if (activityName != null) {
            matches = StringsKt.p(activityName, "SwitchAccess");
         }

         if (matches) {
            found = true;
            break;
         }
      }

      return found;
   }

   /**
    * Same scan as hasSwitchAccess, but it tests against "VoiceAccess".
    */
   public static final boolean hasVoiceAccess(AccessibilityManager manager) {
      List enabledServices = manager.getEnabledAccessibilityServiceList(16);
      boolean found = false;
      int index = 0;

      for(int size = enabledServices.size(); index < size; ++index) {
         AccessibilityServiceInfo serviceInfo = (AccessibilityServiceInfo)enabledServices.get(index);
         String activityName = serviceInfo.getSettingsActivityName();
         boolean matches = false;
         if (activityName != null) {
            matches = StringsKt.p(activityName, "VoiceAccess");
         }

         if (matches) {
            found = true;
            break;
         }
      }

      return found;
   }
}
