package app.community

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.data.Channel
import app.id.ChannelDestination
import app.input.ChannelInputState
import app.navigation.ChannelModel
import app.navigation.ErrorEvent
import app.navigation.KoinChannel
import app.onboarding.NavigateAction
import app.screens.NavAction
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.ui.actions.CreateServerLambda
import app.ui.actions.LeaveServerSuspendLambda
import app.feedback.ui.ReportDialog
import app.storage.KeyValueStorage
import app.ui.actions.loadIdentityOptions
import app.ui.actions.toggleIgnoreServerAvatar
import app.ui.actions.toggleUsernameDiscriminator
import chat.stoat.R
import kotlinx.coroutines.launch
import app.state.Composer
import app.state.runComposable
import app.attachments.MainViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.activityOf

/**
 * The main screen once signed in, in its plainest form: the user's servers, each with its channels (under their
 * categories) and a button to leave it; a channel opens its timeline; a field at the end creates a server, whose first
 * channel then opens;
 * buttons open the friends, one's profile, sessions, the appearance and About, and log out. The events socket, whose Ready frame brings the servers and channels, is
 * connected here.
 */
object CommunityNavColors {
    fun Screen(navController: ChannelModel, composer: Composer, changed: Int) = runComposable(composer) { Screen(navController) }

    @Composable
    fun Screen(navController: ChannelModel) {
        // Logging out goes through the activity's view model, whose session check then sends the program to the greeting.
        val main: MainViewModel = viewModel(activityOf(LocalContext.current))
        val scope = rememberCoroutineScope()
        val newServerName = remember { ChannelInputState() }
        val creationFailed = remember { mutableStateOf(false) }
        val reported = remember { mutableStateOf<String?>(null) }
        reported.value?.let { ReportDialog(it, 2, { reported.value = null }) }
        val identityOf = remember { mutableStateOf<String?>(null) }
        identityOf.value?.let { IdentityOptions(it) { identityOf.value = null } }
        LaunchedEffect(Unit) { SocketManager.connect() }
        LaunchedEffect(Unit) {
            KoinChannel.events.collect { event ->
                val destination = (event as? ErrorEvent)?.channelId
                if (destination is ChannelDestination) navController.navigate("channel/${destination.channelId}")
            }
        }
        // Read here, in the composition's snapshot, and not in the list's content, which the layout runs while the events
        // socket may be changing the state on another thread.
        val servers = AppState.servers.values.toList()
        val channels = AppState.channels.toMap()
        LazyColumn(Modifier.fillMaxSize().systemBarsPadding().padding(16.dp)) {
            item {
                FlowRow {
                    TextButton({ navController.navigate("friends") }) { Text(stringResource(R.string.friends)) }
                    // The settings' own navigation actions: 15 the profile, 16 the sessions, 17 the appearance, 10 About; the hub.
                    TextButton({ NavigateAction(navController, 15)() }) { Text(stringResource(R.string.profile)) }
                    TextButton({ NavigateAction(navController, 16)() }) { Text(stringResource(R.string.sessions)) }
                    TextButton({ NavigateAction(navController, 17)() }) { Text(stringResource(R.string.appearance)) }
                    TextButton({ NavigateAction(navController, 10)() }) { Text(stringResource(R.string.about)) }
                    TextButton({ NavAction(navController, 3)() }) { Text(stringResource(R.string.settings)) }
                    TextButton(main::logOut) { Text(stringResource(R.string.log_out)) }
                }
            }
            servers.forEach { server ->
                item(server.id) {
                    Text(server.name.orEmpty(), Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleLarge)
                    FlowRow {
                        TextButton({ scope.launch { LeaveServerSuspendLambda(server.id!!, mutableStateOf(false))(this) } }) {
                            Text(stringResource(R.string.leave_server))
                        }
                        TextButton({ reported.value = server.id }) { Text(stringResource(R.string.report)) }
                        TextButton({ identityOf.value = server.id }) { Text(stringResource(R.string.identity_options)) }
                    }
                }
                val channelRow: @Composable (Channel) -> Unit = { channel ->
                    Text(
                        channel.name.orEmpty(),
                        Modifier.fillMaxWidth().clickable { navController.navigate("channel/${channel.id}") }.padding(vertical = 8.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // As the channel sidebar orders them: in the server's own order, the channels that no category lists, then
                // each category with its channels.
                val categories = server.categories.orEmpty()
                val uncategorized = server.channelIds.orEmpty().filter { id -> categories.none { it.channels.orEmpty().contains(id) } }
                items(uncategorized.mapNotNull { channels[it] }) { channelRow(it) }
                categories.forEach { category ->
                    item { Text(category.title.orEmpty(), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.labelLarge) }
                    items(category.channels.orEmpty().mapNotNull { channels[it] }) { channelRow(it) }
                }
            }
            item {
                Row(Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextField(
                        newServerName.value,
                        { newServerName.value = it },
                        Modifier.weight(1f),
                        placeholder = { Text(stringResource(R.string.server_name)) },
                        isError = creationFailed.value,
                    )
                    TextButton({
                        creationFailed.value = false
                        scope.launch { CreateServerLambda(newServerName, { newServerName.value = TextFieldValue() }, creationFailed)(this) }
                    }) {
                        Text(stringResource(R.string.create_server))
                    }
                }
                if (creationFailed.value) Text(stringResource(R.string.server_creation_failed), color = MaterialTheme.colorScheme.error)
            }
        }
    }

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
