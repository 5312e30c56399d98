/*
 * Shows a user's profile sheet on request, with the actions that their relationship allows.
 * UserSheetHost collects ChannelRepositories.events and keeps the latest ChannelRequest; a
 * non-null request composes UserSheet, and dismissing the sheet clears it. UserSheetContent reads
 * the user from AppState.users and starts a fetch for them. Each relationship action goes through
 * a local helper that clears the error, awaits the call, then closes the sheet or shows the
 * exception's message.
 */
package app.friends

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.brand.SelfUserSource
import app.brand.addFriend
import app.brand.blockUser
import app.brand.removeFriend
import app.brand.unblockUser
import app.card.ui.UserCard
import app.data.Channel
import app.events.ChannelRequest
import app.feedback.ui.ReportDialog
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.repository.ChannelRepositories
import chat.stoat.R
import io.ktor.client.request.get
import kotlinx.coroutines.launch

/** Shows the profile sheet of the user that a [ChannelRequest] asks for, until it is dismissed. */
@Composable
fun UserSheetHost(navController: NavController) {
    val request = remember { mutableStateOf<ChannelRequest?>(null) }
    // Collects for as long as the host stays composed. Other events are ignored, and a newer
    // request replaces the one shown.
    LaunchedEffect(Unit) { ChannelRepositories.events.collect { if (it is ChannelRequest) request.value = it } }
    request.value?.let { UserSheet(it.userId, navController) { request.value = null } }
}

/**
 * A user's profile sheet: their name, what can be done about them as their relationship stands (accept or decline
 * their request, cancel one's own, message or remove a friend, add anyone else, block, unblock), after which it closes,
 * a report, and their ID card.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun UserSheet(userId: String, navController: NavController, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismiss) { UserSheetContent(userId, { navController.navigate(it) }, onDismiss) }
}

/** The profile sheet's content; [navigate] goes to a route (a direct message's). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UserSheetContent(userId: String, navigate: (String) -> Unit, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    val error = remember { mutableStateOf<String?>(null) }
    val reported = remember { mutableStateOf(false) }
    val card = remember { mutableStateOf(false) }
    // Refetches whenever userId changes. A failure is dropped, and the sheet keeps showing what
    // AppState.users already holds.
    LaunchedEffect(userId) { runCatching { SelfUserSource.fetch(userId) } }
    // May be null before the user is held: the names render empty, the relationship branch falls
    // to Add friend, and the card stays hidden.
    val user = AppState.users[userId]
    // Mode 1 reports the user by id; closing that dialog only clears reported and leaves the sheet
    // open.
    if (reported.value) ReportDialog(userId, 1, { reported.value = false })
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(8.dp)) {
        Text(user?.displayName ?: user?.username.orEmpty(), style = MaterialTheme.typography.titleLarge)
        // For example, username "x" and discriminator "1234" give "x#1234"; with both missing it
        // reads "#".
        Text("${user?.username.orEmpty()}#${user?.discriminator.orEmpty()}")
        FlowRow {
            @Composable
            fun action(label: Int, request: suspend () -> Unit) = TextButton({
                scope.launch {
                    try {
                        error.value = null
                        request()
                        onDismiss()
                    } catch (e: Exception) {
                        error.value = e.message
                    }
                }
            }) { Text(stringResource(label)) }
            // "User" gets no buttons here and, below, no Block or Report either; an unrecognised
            // or null relationship gets Add friend.
            when (user?.relationship) {
                "User" -> {}
                "Incoming" -> {
                    action(R.string.accept) { addFriend(userId) }
                    action(R.string.decline) { removeFriend(userId) }
                }
                "Outgoing" -> action(R.string.cancel) { removeFriend(userId) }
                "Friend" -> {
                    action(R.string.message) {
                        // Asks the server for the direct-message channel with this user. A missing
                        // id on the answer throws and surfaces through error.
                        val channel = ApiClient.json.decodeFromString(
                            Channel.serializer(), ApiClient.checkedBody(ApiClient.client.get(ApiClient.endpoint("/users/$userId/dm"))),
                        )
                        // One already held is kept: the server's answer lacks one's own settings of it, as its mute.
                        AppState.channels.getOrPut(channel.id!!) { channel }
                        navigate("channel/${channel.id}")
                    }
                    action(R.string.remove_friend) { removeFriend(userId) }
                }
                "Blocked" -> action(R.string.unblock) { unblockUser(userId) }
                else -> action(R.string.add_friend) { addFriend(userId) }
            }
            TextButton({ card.value = !card.value }) { Text(stringResource(R.string.id_card)) }
            // A null user passes this check too, so Block and Report are offered before the
            // profile arrives.
            if (user?.relationship != "User") {
                // Blocked users get Unblock above instead of Block.
                if (user?.relationship != "Blocked") action(R.string.block) { blockUser(userId) }
                TextButton({ reported.value = true }) { Text(stringResource(R.string.report)) }
            }
        }
        // An exception without a message leaves nothing shown here.
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Width over height is 0.63, so at 300dp wide the card is about 476dp tall.
        if (card.value && user != null) UserCard(user, Modifier.fillMaxWidth().aspectRatio(0.63f))
    }
}
