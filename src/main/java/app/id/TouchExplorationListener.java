/*
 * Reacts to Android touch exploration changes, with kind deciding what the target object is. Kind
 * 0 treats the target as an h0_2 and copies the new enabled flag into it. Any other kind treats it
 * as an r1.B_2 and reloads its field k from the AccessibilityManager held in its field g.
 */
package app.id;

import F0.h0_2;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final int kind;
   public final Object target;

   /**
    * target must match kind, because each branch casts it, and a wrong pairing throws
    * ClassCastException when a change arrives.
    */
   public TouchExplorationListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            h0_2 state = (h0_2)target;
            F0.E_2 local = LocalContextProvider.compositionLocal;
            state.setValue(enabled);
            return;
         default:
            r1.B_2 delegate = (r1.B_2)target;
            AccessibilityManager manager = delegate.g;
            // The enabled argument is not read in this branch, because the list is fetched again
            // from the manager on every change.
            delegate.k = manager.getEnabledAccessibilityServiceList(-1);
      }
   }
}
