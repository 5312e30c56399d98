package app.id;

import androidx.compose.material3.DrawerState;

import F0.h0_2;

import app.channel.ui.ChannelSidebarKt;
import app.data.Channel;
import app.navigation.ChannelModel;
import app.onboarding.NavigateAction;
import app.ratelimit.AppState;
import app.screens.NavAction;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The drawer sheet's content (ContentComposable builds it, a skeleton that the fragment lacks): the channel drawer over
 * the home's view model. The server shown is the destination's; a chosen server opens its last or first channel
 * (ResolveChannelAction), a chosen channel or the friends open their screens. isOpen shows the sheet that adds a server,
 * selected holds the server whose sheet shows; isLoading, query and state are the sheet's other states, which this
 * skeleton leaves unread.
 */
public final class DrawerPanel implements Function3 {
   public final PushViewModel viewModel;
   public final String label;
   public final k4.j channel;
   public final DrawerState drawerState;
   public final h0_2 isOpen;
   public final h0_2 isLoading;
   public final h0_2 selected;
   public final h0_2 query;
   public final h0_2 state;

   public DrawerPanel(PushViewModel viewModel, String label, k4.j channel, DrawerState drawerState, h0_2 isOpen, h0_2 isLoading, h0_2 selected, h0_2 query, h0_2 state) {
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

   /** Makes the destination the view model's, and opens a channel's or the friends' screen. */
   public static void open(PushViewModel viewModel, k4.j nav, Object destination) {
      viewModel.setDestination((Destination) destination);
      if (destination instanceof ChannelDestination) {
         nav.navigate("channel/" + ((ChannelDestination) destination).getChannelId());
      } else if (destination == FriendsDestination.INSTANCE) {
         nav.navigate("friends");
      }
   }

   /** The server of a destination: a channel's, or the one whose channel is not chosen yet (while it is held: a deleted one has none). */
   public static String serverOf(Destination destination) {
      if (destination instanceof ChannelId) {
         String serverId = ((ChannelId) destination).getChannelId();
         return AppState.INSTANCE.getServers().containsKey(serverId) ? serverId : null;
      }
      if (destination instanceof ChannelDestination) {
         Channel channel = AppState.INSTANCE.getChannels().get(((ChannelDestination) destination).getChannelId());
         return channel == null ? null : channel.getServerId();
      }
      return null;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      PushViewModel viewModel = this.viewModel;
      k4.j nav = this.channel;
      Destination destination = viewModel.getDestination();
      ChannelSidebarKt.ServerChannelDrawer(
         serverOf(destination),
         destination,
         d -> { open(viewModel, nav, d); return Unit.INSTANCE; },
         // The settings' own navigation action 15, the profile.
         new NavigateAction((ChannelModel) nav, 15),
         this.drawerState,
         server -> {
            if (server == null) {
               viewModel.setDestination(OverviewDestination.INSTANCE);
            } else {
               eb.K_2.o(ViewModelKt.getViewModelScope(viewModel), null, null, new ResolveChannelAction(viewModel, (String) server, null), 3);
            }
            return Unit.INSTANCE;
         },
         server -> { this.selected.setValue(server); return Unit.INSTANCE; },
         false,
         () -> { new NavAction(nav, 3).invoke(); return Unit.INSTANCE; },
         nav,
         () -> { this.isOpen.setValue(Boolean.TRUE); return Unit.INSTANCE; },
         null,
         (F0.n_2) composerArg,
         0,
         0);
      return Unit.INSTANCE;
   }
}
