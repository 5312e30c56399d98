/*
 * Platform callback that copies each touch-exploration state change into a MutableState2. The
 * state starts false, and AccessibilityStateTracker reads it in getValue.
 */
package app.ui2;

import android.view.accessibility.AccessibilityManager;

import app.state.ComposeRuntime;
import app.state.MutableState2;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final MutableState2 touchExplorationEnabled = ComposeRuntime.mutableStateOf(Boolean.FALSE);

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      this.touchExplorationEnabled.setValue(enabled);
   }
}
