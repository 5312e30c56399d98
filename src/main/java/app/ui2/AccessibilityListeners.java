/*
 * Thin static wrappers that add or remove an accessibility services state-change listener on a
 * given AccessibilityManager. Both arguments go unchanged to the matching platform call.
 */
package app.ui2;

import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityListeners {
   public static final void addServicesStateListener(AccessibilityManager manager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
      manager.addAccessibilityServicesStateChangeListener(listener);
   }

   public static final void removeServicesStateListener(AccessibilityManager manager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
      manager.removeAccessibilityServicesStateChangeListener(listener);
   }
}
