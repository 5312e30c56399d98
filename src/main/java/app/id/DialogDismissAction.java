/*
 * Turns a dismiss tap into one write on the shared PushViewModel, with kind selecting which value
 * changes. Kind 0 hides the push prompt and kind 1 marks early access as dismissed; kind 2 and
 * every other value clear currentChannel.
 */
package app.id;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
   public final int kind;
   public final PushViewModel viewModel;

   public DialogDismissAction(PushViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      PushViewModel viewModel = this.viewModel;
      switch(kind) {
         case 0:
            viewModel.setPushPromptVisible(false);
            return Unit.INSTANCE;
         case 1:
            viewModel.earlyAccessDismissed.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         // Kind 2 and the default branch act the same, so any kind outside 0 and 1 clears the
         // channel.
         case 2:
            viewModel.currentChannel.setValue(null);
            return Unit.INSTANCE;
         default:
            viewModel.currentChannel.setValue(null);
            return Unit.INSTANCE;
      }
   }
}
