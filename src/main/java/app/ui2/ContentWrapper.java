/*
 * Re-entry lambda that calls one of two composables with the captured boolean, action and changed
 * mask. Kind 0 selects ComposeHelpers.renderToggle, and any other kind selects
 * MainScaffoldKt.showDrawerButton.
 */
package app.ui2;

import app.friends.MainScaffoldKt;
import app.state.Composer;
import app.state.ComposeRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
   public final int kind;
   public final boolean flag;
   public final Function0 action;
   public final int changed;

   public ContentWrapper(boolean flag, Function0 action, int changed, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.action = action;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object a, Object b) {
      int kind = this.kind;
      Composer composer = (Composer)a;
      ((Integer)b).getClass();
      switch (kind) {
         case 0:
            // ORing 1 sets bit 1 before updateChangedFlags rewrites the captured mask. That bit is
            // what renderToggle passes as the first shouldExecute argument.
            int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
            ComposeHelpers.renderToggle(this.flag, this.action, composer, flags);
            return Unit.INSTANCE;
         default:
            int flags2 = ComposeRuntime.updateChangedFlags(this.changed | 1);
            MainScaffoldKt.showDrawerButton(this.flag, this.action, composer, flags2);
            return Unit.INSTANCE;
      }
   }
}
