package app.community

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.activityOf
import androidx.lifecycle.viewmodel.compose.viewModel
import app.attachments.MainViewModel
import app.brand.ServerIcons
import app.chat2.ChannelRepository
import app.feedback.ui.ReportDialog
import app.id.DrawerPanel
import app.id.LocalContextProvider
import app.id.PushViewModel
import app.input.ChannelInputState
import app.navigation.ChannelModel
import app.navigation.ErrorEvent
import app.navigation.KoinChannel
import app.ratelimit.AppState
import app.readstate.ReadStateRepository
import app.repository.ChannelRepositories
import app.search.api.NavigationRequest
import app.realtime.ConnectionState
import app.realtime.SocketManager
import app.state.Composer
import app.state.runComposable
import app.storage.KeyValueStorage
import app.ui.actions.CreateServerLambda
import app.ui.actions.LeaveServerSuspendLambda
import app.ui.actions.ServerSetupStep
import app.ui.actions.loadIdentityOptions
import app.ui.actions.toggleIgnoreServerAvatar
import app.ui.actions.toggleUsernameDiscriminator
import chat.stoat.R
import kotlinx.coroutines.launch

/**
 * The home once signed in: the first commit's home view model (PushViewModel, which keeps where the home is) and its
 * screen (LocalContextProvider.channelScreenContainer: the drawer, whose sheet holds the channel drawer, beside the
 * destination's content), the drawer open. The events socket, whose Ready frame brings the servers and channels, is
 * connected here (and again when it drops, by the root, while the home or what it opens shows), and the read marks that tell the unread channels are fetched. What the
 * drawer opens and the fragment does not hold stands here until its part is built: the server's sheet (an invite, one's
 * identity options in it, a report, leaving it) and the sheet that adds a server (created, joined by an invite's code, or
 * found on the discovery page).
 */
object CommunityNavColors {
    fun Screen(navController: ChannelModel, composer: Composer, changed: Int) = runComposable(composer) { Screen(navController) }

    @Composable
    fun Screen(navController: ChannelModel) {
        // The activity's, as its factory makes it: one for each session, so that the next account signed in starts afresh.
        val viewModel = viewModel<PushViewModel>(activityOf(LocalContext.current), AppState.currentToken)
        // Channels open on their own route, so the home shows with its drawer open.
        val drawerState = remember { DrawerState(DrawerValue.Open) }
        LaunchedEffect(Unit) { SocketManager.connect() }
        // The read marks, taken at each connection: those changed while the socket was down came with no event.
        LaunchedEffect(Unit) { SocketManager.states.collect { if (it == ConnectionState.Connected) runCatching { ReadStateRepository.fetch() } } }
        LaunchedEffect(Unit) { KoinChannel.events.collect { event -> (event as? ErrorEvent)?.channelId?.let { DrawerPanel.open(viewModel, navController, it) } } }
        LocalContextProvider.channelScreenContainer(
            viewModel, stringResource(R.string.app_name), navController, drawerState, {}, { it: Any? -> DrawerPanel.open(viewModel, navController, it) },
            {}, false, {}, F0.s_2.wrap(currentComposer), 0, 0,
        )
    }

    /** A server's sheet: an invite to it (its link copied, and shared if one likes), one's identity options in it, a report,
     * leaving it. */
    @Composable
    internal fun ServerSheet(serverId: String, onDismiss: () -> Unit, onLeft: () -> Unit) {
        val scope = rememberCoroutineScope()
        val clipboard = LocalClipboardManager.current
        val context = LocalContext.current
        val invite = remember { mutableStateOf<String?>(null) }
        val inviteError = remember { mutableStateOf<String?>(null) }
        val dialog = remember { mutableStateOf(0) }
        ModalBottomSheet(onDismiss) {
            Text(AppState.servers[serverId]?.name.orEmpty(), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
            Item(invite.value?.let { stringResource(R.string.invite_copied) + ": " + it } ?: stringResource(R.string.create_invite)) {
                scope.launch {
                    inviteError.value = null
                    val channel = AppState.servers[serverId]?.channelIds?.firstOrNull { it in AppState.channels } ?: return@launch
                    val link = "https://app.example/invite/" + (runCatching { ChannelRepository.createInvite(channel) }.getOrElse { inviteError.value = it.localizedMessage ?: it.toString(); return@launch } ?: return@launch)
                    clipboard.setText(AnnotatedString(link))
                    invite.value = link
                }
            }
            inviteError.value?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
            invite.value?.let { link ->
                Item(stringResource(R.string.share_invite)) {
                    context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
                }
            }
            Item(stringResource(R.string.identity_options)) { dialog.value = 1 }
            Item(stringResource(R.string.report)) { dialog.value = 2 }
            Item(stringResource(R.string.leave_server)) {
                scope.launch {
                    // A leave that does not reach the server leaves the sheet as it was.
                    if (runCatching { LeaveServerSuspendLambda(serverId, mutableStateOf(false))(this) }.isFailure) return@launch
                    onLeft()
                    onDismiss()
                }
            }
        }
        if (dialog.value == 1) IdentityOptions(serverId) { dialog.value = 0 }
        if (dialog.value == 2) ReportDialog(serverId, 2, { dialog.value = 0 })
    }

    /** The sheet that adds a server: one created by its name, one joined by an invite's code or link, or the discovery page. */
    @Composable
    internal fun AddServerSheet(onDismiss: () -> Unit, onJoined: (String?) -> Unit) {
        val scope = rememberCoroutineScope()
        val step = remember { mutableStateOf(ServerSetupStep.Initial) }
        val text = remember { ChannelInputState() }
        val failed = remember { mutableStateOf(false) }
        ModalBottomSheet(onDismiss) {
            Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(ServerIcons.getNewServerIcon(F0.s_2.wrap(currentComposer)), null, Modifier.size(160.dp))
                when (step.value) {
                    ServerSetupStep.Initial -> {
                        Row {
                            TextButton({ step.value = ServerSetupStep.CreateServer }) { Text(stringResource(R.string.create_server)) }
                            TextButton({ step.value = ServerSetupStep.JoinFromInvite }) { Text(stringResource(R.string.join_server)) }
                        }
                        TextButton({ ChannelRepositories.events.k(NavigationRequest("discover")); onDismiss() }) { Text(stringResource(R.string.discover_servers)) }
                    }
                    ServerSetupStep.CreateServer -> Form(text, R.string.server_name, R.string.create_server, failed, R.string.server_creation_failed) {
                        scope.launch { CreateServerLambda(text, onDismiss, failed)(this) }
                    }
                    else -> Form(text, R.string.invite_code, R.string.join_server, failed, R.string.invite_not_joined) {
                        scope.launch {
                            runCatching { ChannelRepository.joinInvite(Uri.parse(text.value.text.trim()).lastPathSegment.orEmpty()) }
                                .onSuccess { onJoined(it.server.id); onDismiss() }
                                .onFailure { failed.value = true }
                        }
                    }
                }
            }
        }
    }

    /** A field, the button that sends it, and what a failure says. */
    @Composable
    private fun Form(text: MutableState<TextFieldValue>, label: Int, action: Int, failed: MutableState<Boolean>, failure: Int, onSend: () -> Unit) {
        TextField(text.value, { text.value = it }, label = { Text(stringResource(label)) }, isError = failed.value)
        TextButton({ failed.value = false; onSend() }) { Text(stringResource(action)) }
        if (failed.value) Text(stringResource(failure), color = MaterialTheme.colorScheme.error)
    }

    @Composable
    private fun Item(text: String, onClick: () -> Unit) = ListItem({ Text(text) }, Modifier.clickable(onClick = onClick))

    /** How one appears in a server, as the first commit's identity options store them on the device. */
    @Composable
    private fun IdentityOptions(serverId: String, onDismiss: () -> Unit) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val storage = remember { KeyValueStorage(context) }
        val showDiscriminator = remember(serverId) { mutableStateOf(false) }
        val ignoreServerAvatar = remember(serverId) { mutableStateOf(false) }
        LaunchedEffect(serverId) { loadIdentityOptions(serverId, storage, showDiscriminator, ignoreServerAvatar) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.close)) } },
            title = { Text(stringResource(R.string.identity_options)) },
            text = {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.show_username_discriminator), Modifier.weight(1f))
                        Switch(showDiscriminator.value, { scope.launch { toggleUsernameDiscriminator(serverId, storage, showDiscriminator) } })
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.ignore_server_avatar), Modifier.weight(1f))
                        Switch(ignoreServerAvatar.value, { scope.launch { toggleIgnoreServerAvatar(serverId, storage, ignoreServerAvatar) } })
                    }
                }
            },
        )
    }

    // Screens of the community whose parts are not built yet: nothing leads to them.
    @JvmStatic
    fun showCommunityNav(navController: ChannelModel, composer: Composer, changed: Int) {}

    @JvmStatic
    fun showCommunityColors(navController: ChannelModel, composer: Composer, changed: Int) {}
}
