/*
 * Captures every argument of LocalContextProvider.AppHubContent so the call can be replayed later
 * as a Function2 taking a composer and a change mask. invoke ignores the mask it receives and
 * sends the stored flags instead, so each invocation repeats the same call with the same captured
 * values.
 */
package app.id;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionsComposable implements Function2 {
   public final Destination destination;
   public final k4.j channel;
   public final boolean isOpen;
   public final Function0 onDismiss;
   public final DrawerState drawerState;
   public final boolean isLoading;
   public final boolean showBack;
   public final Function1 onSelect;
   public final Function1 onNavigate;
   public final String label;
   public final Function0 onClear;
   /**
    * changedFlags is fed into F0.b_2.v with its low bit forced on, while defaultsFlags is passed
    * through as given.
    */
   public final int changedFlags;
   public final int defaultsFlags;

   public OptionsComposable(Destination destination, k4.j channel, boolean isOpen, Function0 onDismiss, DrawerState drawerState, boolean isLoading, boolean showBack, Function1 onSelect, Function1 onNavigate, String label, Function0 onClear, int changedFlags, int defaultsFlags) {
      this.destination = destination;
      this.channel = channel;
      this.isOpen = isOpen;
      this.onDismiss = onDismiss;
      this.drawerState = drawerState;
      this.isLoading = isLoading;
      this.showBack = showBack;
      this.onSelect = onSelect;
      this.onNavigate = onNavigate;
      this.label = label;
      this.onClear = onClear;
      this.changedFlags = changedFlags;
      this.defaultsFlags = defaultsFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      F0.n_2 composer = (F0.n_2)composerArg;
      ((Integer)changedArg).intValue();
      // Forcing bit 0 means changedFlags 6 reaches F0.b_2.v as 7, and changedFlags 7 stays 7.
      int changed = F0.b_2.v(this.changedFlags | 1);
      int defaults = this.defaultsFlags;
      // The argument order must match AppHubContent's parameters exactly, because every value is
      // positional and several share the types Function0, Function1 and boolean.
      LocalContextProvider.AppHubContent(this.destination, this.channel, this.isOpen, this.onDismiss, this.drawerState, this.isLoading, this.showBack, this.onSelect, this.onNavigate, this.label, this.onClear, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}
