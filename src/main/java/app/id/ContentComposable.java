/*
 * Draws a container through T4_2.a and places a DrawerPanel inside it, built from the captured
 * view model, label, channel, drawer state and four state holders. The constructor only stores
 * values, and all the work happens in invoke, which receives a composer and a change mask. When P
 * on the composer returns true, invoke builds the content; otherwise it calls S instead.
 */
package app.id;

import A0.T4_2;
import A0.V0_2;
import androidx.compose.material3.DrawerState;

import F0.h0_2;
import F0.o0_2;

import app.brand.EventLoggers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
   /**
    * Only stateHolder feeds the V0_2 callback; every other field is forwarded unchanged to
    * DrawerPanel.
    */
   public final o0_2 stateHolder;
   public final PushViewModel viewModel;
   public final String label;
   public final k4.j channel;
   public final DrawerState drawerState;
   public final h0_2 isOpen;
   public final h0_2 isLoading;
   public final h0_2 selected;
   public final h0_2 query;
   public final h0_2 state;

   public ContentComposable(o0_2 stateHolder, PushViewModel viewModel, String label, k4.j channel, DrawerState drawerState, h0_2 isOpen, h0_2 isLoading, h0_2 selected, h0_2 query, h0_2 state) {
      this.stateHolder = stateHolder;
      this.viewModel = viewModel;
      this.label = label;
      this.channel = channel;
      this.drawerState = drawerState;
      this.isOpen = isOpen;
      this.isLoading = isLoading;
      this.selected = selected;
      this.query = query;
      this.state = state;
   }

   /**
    * Both branches return Unit.INSTANCE, so the caller always gets the same result whether content
    * was built or S was called.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      F0.n_2 composer = (F0.n_2)composerArg;
      int changed = (Integer)changedArg;
      // The low two bits of changed decide this: changed 2 gives mustRun false and forceFlag 0,
      // while changed 3 gives mustRun true and forceFlag 1.
      boolean mustRun = (changed & 3) != 2;
      int forceFlag = changed & 1;
      F0.s_2 composerImpl = (F0.s_2)composer;
      if (composerImpl.P(forceFlag, mustRun)) {
         long color = Y0.v_2.h;
         androidx.compose.foundation.layout.WindowInsets settings = EventLoggers.createDefaultSettings();
         // The V0_2 callback is created only when M() yields the F0.m_2.a marker, and it is then
         // stored through j0; any other object that M() returns is cast and used as it is.
         Object cached = composerImpl.M();
         if (cached == F0.m_2.a) {
            cached = new V0_2(this.stateHolder, 20);
            composerImpl.j0(cached);
         }

         Function1 callback = (Function1)cached;
         // DrawerPanel is wrapped by N0.u_2.d with its own key and the composer before being
         // passed as content; the color, insets and callback-based modifier go in as the third,
         // sixth and first arguments.
         T4_2.a(androidx.compose.ui.layout.a_2.e(R0.p_2.c, callback), null, color, 0L, 0.0F, settings, N0.u_2.d(-1606394873, new DrawerPanel(this.viewModel, this.label, this.channel, this.drawerState, this.isOpen, this.isLoading, this.selected, this.query, this.state), composerImpl), composerImpl, 1573254, 26);
      } else {
         composerImpl.S();
      }

      return Unit.INSTANCE;
   }
}
