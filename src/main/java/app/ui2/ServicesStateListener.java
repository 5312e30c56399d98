/*
 * Platform callback that recomputes the Switch Access and Voice Access flags from the manager's
 * enabled services on every services-state change. Each flag is stored in its own MutableState2
 * for AccessibilityStateTracker to read. Both start false until the first callback.
 */
package app.ui2;

import android.view.accessibility.AccessibilityManager;

import app.state.ComposeRuntime;
import app.state.MutableState2;

public final class ServicesStateListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {
   public final MutableState2 switchAccessActive;
   public final MutableState2 voiceAccessActive;

   public ServicesStateListener(AccessibilityStateTracker tracker) {
      Boolean initial = Boolean.FALSE;
      this.switchAccessActive = ComposeRuntime.mutableStateOf(initial);
      this.voiceAccessActive = ComposeRuntime.mutableStateOf(initial);
   }

   /**
    * Each helper rescans the service list, so one change triggers two scans.
    */
   public final void onAccessibilityServicesStateChanged(AccessibilityManager manager) {
      boolean active = AccessibilityStateTracker.hasSwitchAccess(manager);
      this.switchAccessActive.setValue(active);
      active = AccessibilityStateTracker.hasVoiceAccess(manager);
      this.voiceAccessActive.setValue(active);
   }
}
