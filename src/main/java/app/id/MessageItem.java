/*
 * Starts a sheet or hub transition when invoked, with kind choosing which. Both branches build a
 * task from the captured sheet state and view model with a null third argument, and hand it to
 * eb.K_2.o together with the captured scope and the trailing value 3.
 */
package app.id;

import A0.k6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageItem implements Function0 {
   public final int kind;
   public final eb.F_2 scope;
   public final k6_2 sheetState;
   public final PushViewModel viewModel;

   public MessageItem(eb.F_2 scope, k6_2 sheetState, PushViewModel viewModel, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.sheetState = sheetState;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      eb.F_2 scope = this.scope;
      k6_2 sheetState = this.sheetState;
      PushViewModel viewModel = this.viewModel;
      switch(kind) {
         case 0:
            SheetTransitionAction sheetTask = new SheetTransitionAction(sheetState, viewModel, null);
            eb.K_2.o(scope, null, null, sheetTask, 3);
            return Unit.INSTANCE;
         // Every kind other than 0 takes the hub path, so only kind 0 selects the sheet
         // transition.
         default:
            HubTransitionAction hubTask = new HubTransitionAction(sheetState, viewModel, null);
            eb.K_2.o(scope, null, null, hubTask, 3);
            return Unit.INSTANCE;
      }
   }
}
