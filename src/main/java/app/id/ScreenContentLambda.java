/*
 * Captures the arguments of LocalContextProvider.channelScreenContainer so the call can be
 * replayed as a Function2 taking a composer and a change mask. invoke discards the incoming mask
 * and forwards the stored view model, title, channel, drawer state, callbacks, showBack and
 * defaultsFlags.
 */
package app.id;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
   public final PushViewModel viewModel;
   public final String title;
   public final k4.j channel;
   public final DrawerState drawerState;
   public final Function0 onDismiss;
   public final Function1 onSelect;
   public final Function0 onAction;
   public final boolean showBack;
   public final Function0 onClose;
   public final int defaultsFlags;

   /**
    * The parameters mirror channelScreenContainer's order; of the two flag arguments, only
    * defaultsFlags is kept in a field.
    */
   public ScreenContentLambda(PushViewModel viewModel, String title, k4.j channel, DrawerState drawerState, Function0 onDismiss, Function1 onSelect, Function0 onAction, boolean showBack, Function0 onClose, int changedFlags, int defaultsFlags) {
      this.viewModel = viewModel;
      this.title = title;
      this.channel = channel;
      this.drawerState = drawerState;
      this.onDismiss = onDismiss;
      this.onSelect = onSelect;
      this.onAction = onAction;
      this.showBack = showBack;
      this.onClose = onClose;
      this.defaultsFlags = defaultsFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      F0.n_2 composer = (F0.n_2)composerArg;
      ((Integer)changedArg).intValue();
      // A fixed changed mask is used rather than the captured one
      int changed = F0.b_2.v(1794049);
      // defaultsFlags goes out unchanged as the last argument, after the composer and the
      // converted mask.
      LocalContextProvider.channelScreenContainer(this.viewModel, this.title, this.channel, this.drawerState, this.onDismiss, this.onSelect, this.onAction, this.showBack, this.onClose, composer, changed, this.defaultsFlags);
      return Unit.INSTANCE;
   }
}
