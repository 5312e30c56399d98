/*
 * Builds the member sheet's body from the app's held users, members and servers, all looked up by
 * the id in [userId] at each recomposition.
 */
package app.ui.actions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ratelimit.AppState

/** The member list's long-pressed member ([userId]): their name and their roles in the server. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecondSheetContent(
    serverId: String?,
    channelId: String,
    state: SheetState,
    viewModel: MemberListViewModel,
    userId: MutableState<String>,
    shown: MutableState<Boolean>,
) {
    val user = AppState.users[userId.value]
    // A group, with a null serverId, has no member record, so its sheet shows names but no roles.
    val member = serverId?.let { AppState.members.lookup(it, userId.value) }
    // The name falls back from the server nickname to the display name, then the username, then
    // empty text.
    Text(member?.nickname ?: user?.displayName ?: user?.username.orEmpty(), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
    // Roles the server does not hold, or that have no name, are dropped.
    member?.roles.orEmpty().mapNotNull { AppState.servers[serverId]?.roles?.get(it)?.name }.forEach { Text(it, Modifier.padding(16.dp, 4.dp)) }
}
