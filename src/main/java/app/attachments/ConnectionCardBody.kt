package app.attachments

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.activityOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import app.auth.mfa.ServerSettingsScreen
import app.chat2.ChannelRepository
import app.discover.DiscoverScreen
import app.event.ChannelDeleteFrame
import app.friends.FriendsScreen
import app.id.ChannelDestination
import app.id.ChannelId
import app.id.OverviewDestination
import app.id.PushViewModel
import app.id.ReconnectAction
import app.navigation.ChannelModel
import app.navigation.ErrorEvent
import app.onboarding.OnboardingScreen
import app.ratelimit.AppState
import app.repository.ChannelRepositories
import app.realtime.ConnectionState
import app.realtime.SocketManager
import app.search.api.NavigationRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import schemas.HealthNotice

/**
 * The program's destinations, each route that the code goes to showing its ImageDelegate kind. It starts where the
 * session check sends the program ([channelId]; nothing shows before the check has answered) and goes wherever the
 * check sends it next, with nothing left behind, or where a navigation request asks. Reaching the chat runs the check
 * again ([onDismiss]), since a new account may still have to choose its name. A health notice shows until dismissed.
 * A dropped events socket is connected again while the home or what it opens shows.
 */
@Composable
fun ConnectionCardBody(
    isLoading: Boolean,
    avatarUploader: HealthNotice?,
    isDark: Boolean,
    navController: NavHostController,
    channelId: String?,
    isExpanded: Boolean,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    windowSizeClass: WindowSizeClass,
    isConfirmed: MutableState<Boolean>,
    pendingChannelId: MutableState<String?>,
    showBar: () -> Unit,
    brandTargetId: () -> Unit,
    onRetry: () -> Unit,
) {
    if (channelId == null) return
    val model = navController as ChannelModel
    val scope = rememberCoroutineScope()
    val activity = activityOf(LocalContext.current)
    // The home's view model, taken only when an event needs it: made with the root, it would start before the sign-in.
    val homeViewModel = { ViewModelProvider(activity)[AppState.currentToken, PushViewModel::class.java] }
    NavHost(navController, remember { channelId }) {
        destination("login/greeting", model, 6)
        destination("login", model, 17)
        destination("login/login", model, 17)
        destination("mfa/{mfaTicket}/{allowedAuthTypes}", model, 22)
        composable("server_settings") { ServerSettingsScreen(navController) }
        destination("signup", model, 23)
        destination("profile", model, 24)
        destination("verify/{email}", model, 25)
        // A named account's socket starts again, so that its Ready brings the name (the first was taken before it).
        composable("onboarding") { OnboardingScreen(navController) { ReconnectAction(scope, 1)() } }
        destination("chat", model, 0)
        destination("default", model, 0)
        composable("friends") { FriendsScreen(navController) }
        composable("discover") { DiscoverScreen() }
        destination("channel/{channelId}", model, 1)
        destination("settings/channel/{channelId}", model, 15)
        destination("channel-edit/{channelId}", model, 16)
        destination("settings", model, 9)
        destination("settings/profile", model, 4)
        destination("settings/language", model, 7)
        destination("settings/chat", model, 8)
        destination("labs", model, 5)
        destination("settings/experiments", model, 11)
        destination("settings/changelogs", model, 13)
        destination("settings/appearance", model, 10)
        destination("settings/sessions", model, 14)
        destination("about", model, 19)
        destination("about/oss", model, 20)
    }
    // The check's answer taken once: a recreated activity (a rotation) keeps the back stack that it restored.
    val taken = rememberSaveable { mutableStateOf<String?>(null) }
    LaunchedEffect(channelId) {
        // Reached already (the log-in goes to the chat itself), it still leaves nothing behind.
        if (taken.value != channelId && (navController.currentDestination?.route != channelId || navController.previousBackStackEntry != null)) {
            navController.graph.setStartDestination(channelId)
            navController.navigate(channelId) { popUpTo(0) { inclusive = true } }
        }
        taken.value = channelId
    }
    LaunchedEffect(navController) {
        ChannelRepositories.events.collect {
            // The home asked for (an invite joined from outside) is gone back to, not doubled.
            if (it is NavigationRequest && it.route == "chat") {
                while (navController.currentDestination?.route !in listOf("chat", "default") && navController.previousBackStackEntry != null) navController.popBackStack()
            } else if (it is NavigationRequest) navController.navigate(it.route) {
                // A link to the open channel takes its place (going to the message that it names), not doubling it.
                navController.currentBackStackEntry?.takeIf { open -> "channel/" + open.arguments?.getString("channelId") == it.route }
                    ?.let { open -> popUpTo(open.destination.id) { inclusive = true } }
            }
            // The open channel deleted: back to the home at its server (the home, not composed meanwhile, follows it only while it shows).
            // Deleted from its info, which pops back by itself (to the channel, or to the home that showed it), the home goes there too.
            // A channel to open (a created server's first, which the home opens) pops nothing.
            // A conversation's deletion sends the home to the conversations only from it: a home at a server stays there.
            if (it is ErrorEvent) {
                val home = homeViewModel()
                val at = home.getDestination()
                if (it.channelId != OverviewDestination || (at as? ChannelDestination)?.let { d -> AppState.channels[d.channelId]?.serverId == null } == true)
                    home.setDestination(it.channelId)
                if (it.channelId !is ChannelDestination && navController.currentDestination?.route == "channel/{channelId}") navController.popBackStack()
            }
        }
    }
    // A deleted channel is no longer its server's last opened one (a tap on the server opens its first), and the home that
    // showed it goes to its server, as for the open channel; the stored last channels are what still tells their server.
    LaunchedEffect(navController) {
        SocketManager.events.filterIsInstance<ChannelDeleteFrame>().collect { frame ->
            // Its info (or editor), deleted by another, gives way too; the channel under it then goes by its ErrorEvent.
            while (frame.id !in ChannelRepository.deleting && navController.currentBackStackEntry
                    ?.let { it.destination.route != "channel/{channelId}" && it.arguments?.getString("channelId") == frame.id } == true) navController.popBackStack()
            val home = homeViewModel()
            home.kvStorage.keys("lastChannel/").filter { home.kvStorage.getString(it) == frame.id }.forEach { key ->
                home.kvStorage.remove(key)
                if (home.getDestination() == ChannelDestination(frame.id)) home.setDestination(ChannelId(key.removePrefix("lastChannel/")))
            }
        }
    }
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    LaunchedEffect(route) { if (route == "chat") onDismiss() }
    // A dropped events socket is connected again, after a pause, while the home or what it opens (a channel, the friends)
    // shows. The state is looked at every two seconds: an attempt that fails at once leaves it as it was, and a change of
    // it would not tell of that.
    val home = route == "chat" || route == "default" || route == "channel/{channelId}" || route == "friends"
    LaunchedEffect(home) {
        while (home) {
            delay(2_000)
            if (SocketManager.connectionState() == ConnectionState.Disconnected) ReconnectAction(this, 0)()
        }
    }
    if (avatarUploader != null) showSessionDialog(avatarUploader, showBar)
}

/** A route whose content is the ImageDelegate of that kind, handed the destination's composer as compiled code takes it. */
private fun NavGraphBuilder.destination(route: String, model: ChannelModel, kind: Int) {
    val content = ImageDelegate(model, kind)
    composable(route) { content(this, it, F0.s_2.wrap(currentComposer), 0) }
}

/** The sheet over the root's card while [isConfirmed] holds; what it shows belongs to the channel list, not built yet. */
@Composable
fun PendingItem(isConfirmed: MutableState<Boolean>, pendingChannelId: MutableState<String?>, kind: Int) {
}
