package app.friends

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.navigation.BackTopBar
import app.brand.SelfUserSource
import app.brand.addFriend
import app.brand.blockUser
import app.brand.removeFriend
import app.brand.unblockUser
import app.feedback.ui.ReportDialog
import app.ratelimit.AppState
import app.realtime.SocketManager
import chat.stoat.R
import kotlinx.coroutines.launch

/**
 * A section of the list: its title, the relationship it lists as the API names it, for friends whether they are
 * online, and what can be done about each user there.
 */
private class Section(val title: Int, val relationship: String, val actions: List<Pair<Int, suspend (String) -> Unit>>, val online: Boolean? = null)

private val friendActions = listOf(R.string.remove_friend to ::removeFriend, R.string.block to ::blockUser)

// The first commit's order (FriendListBuilder); a friend whose presence is unknown is in neither friends' section.
private val sections = listOf(
    Section(R.string.incoming_requests, "Incoming", listOf(R.string.accept to ::addFriend, R.string.decline to ::removeFriend)),
    Section(R.string.outgoing_requests, "Outgoing", listOf(R.string.cancel to ::removeFriend)),
    Section(R.string.online_friends, "Friend", friendActions, online = true),
    Section(R.string.offline_friends, "Friend", friendActions, online = false),
    Section(R.string.blocked, "Blocked", listOf(R.string.unblock to ::unblockUser)),
)

/**
 * The friends list in its plainest form: a request by name and discriminator (through CredentialValidator), then the
 * incoming and sent requests, the friends and the blocked users, each with what can be done about them.
 */
@Composable
fun FriendsScreen(navController: NavController) {
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val discriminator = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val pending = remember { mutableStateOf(true) }
    val reported = remember { mutableStateOf<String?>(null) }
    reported.value?.let { ReportDialog(it, 1, { reported.value = null }) }
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { BackTopBar(stringResource(R.string.friends), navController) },
    ) { padding ->
        // Read here, in the composition's snapshot, and not in the list's content, which the layout runs while the events
        // socket may be changing the state on another thread.
        val friends = AppState.friends
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextField(name.value, { name.value = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.username)) })
                    TextField(discriminator.value, { discriminator.value = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.discriminator)) })
                }
                TextButton({
                    scope.launch {
                        CredentialValidator(name, discriminator, error, pending)
                        // The new relationship comes with the next Ready.
                        if (!pending.value) {
                            SocketManager.disconnect()
                            SocketManager.connect()
                        }
                    }
                }) {
                    Text(stringResource(R.string.add_friend))
                }
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
            sections.forEach { section ->
                val users = friends.filter { it.relationship == section.relationship && (section.online == null || it.online == section.online) }
                if (users.isEmpty()) return@forEach
                item {
                    Row(Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(section.title), Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                        // The incoming requests can be accepted all at once.
                        if (section.relationship == "Incoming") {
                            TextButton({
                                scope.launch {
                                    try {
                                        IncomingSyncAction()
                                    } catch (e: Exception) {
                                        error.value = e.message
                                    }
                                    users.forEach { AppState.users[it.id!!] = SelfUserSource.load(it.id) }
                                }
                            }) {
                                Text(stringResource(R.string.accept_all))
                            }
                        }
                    }
                }
                items(users, { it.id!! }) { user ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(user.displayName ?: user.username.orEmpty(), Modifier.weight(1f))
                        section.actions.forEach { (label, request) ->
                            TextButton({
                                scope.launch {
                                    try {
                                        request(user.id!!)
                                        AppState.users[user.id] = SelfUserSource.load(user.id)
                                    } catch (e: Exception) {
                                        error.value = e.message
                                    }
                                }
                            }) {
                                Text(stringResource(label))
                            }
                        }
                        TextButton({ reported.value = user.id }) { Text(stringResource(R.string.report)) }
                    }
                }
            }
        }
    }
}
