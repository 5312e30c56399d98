/*
 * Draws one row of the friends list. It filters AppState friends into the same five groups the
 * list builder uses, takes the entry at index, and attaches a click action whose code depends on
 * the group.
 */
package app.friends

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.FriendClickAction
import app.ratelimit.AppState
import app.chat.ui.ComposeHelpers
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.FriendItemContent(kind: Int, viewModel: CoroutineScope, index: Int) {
    // Each kind's filter must match the builder's filter for the same kind, or index would point
    // into a different list.
    val list = when (kind) {
        0 -> AppState.instance.friends.filter { it.relationship == "Incoming" }
        1 -> AppState.instance.friends.filter { it.relationship == "Outgoing" }
        2 -> AppState.instance.friends.filter { it.relationship == "Friend" && it.online == true }
        3 -> AppState.instance.friends.filter { it.relationship == "Friend" && it.online == false }
        else -> AppState.instance.friends.filter { it.relationship == "Blocked" }
    }
    // The friends list can change between sizing and composing, so an index past the end draws
    // nothing.
    val friend = list.getOrNull(index) ?: return
    // A missing username shows as an empty title.
    val title = friend.username ?: ""
    // Keyed on viewModel and friend, so a new action is built only when one of them changes.
    val onClick = remember(viewModel, friend) {
        when (kind) {
            0 -> FriendClickAction(viewModel, friend, 11)
            1 -> FriendClickAction(viewModel, friend, 12)
            2 -> FriendClickAction(viewModel, friend, 8)
            3 -> FriendClickAction(viewModel, friend, 10)
            else -> FriendClickAction(viewModel, friend, 9)
        }
    }
    ComposeHelpers.UserItem(null, friend, null, title, Modifier.clickable(onClick = onClick))
}
