/*
 * Fills a lazy list with five sections: incoming, outgoing, online, offline and blocked. Each
 * section has a header item followed by rows, counted by filtering AppState friends and drawn by
 * FriendItemContent with the matching kind. After a permission result, it can also request the
 * Firebase messaging token and hand completion to a listener tied to the same scope.
 */
package app.friends

import androidx.compose.foundation.lazy.LazyListScope
import app.notifications.MessagingTaskListener
import app.ratelimit.AppState
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope

/**
 * The scope is passed both to every row and to the token listener.
 */
class FriendListBuilder(private val viewModel: CoroutineScope) {

    fun build(scope: LazyListScope) {
        with(scope) {
            // Headers carry fixed keys, while rows have none and are identified only by position.
            item(key = "incoming", content = MainScaffoldKt.incomingHeader)
            val incoming = AppState.instance.friends.filter { it.relationship == "Incoming" }
            // Row position it is used as the index into FriendItemContent's own filter for kind 0.
            // For example, 3 incoming requests give rows 0 to 2.
            items(count = incoming.size) { FriendItemContent(0, viewModel, it) }

            item(key = "outgoing", content = MainScaffoldKt.outgoingHeader)
            val outgoing = AppState.instance.friends.filter { it.relationship == "Outgoing" }
            items(count = outgoing.size) { FriendItemContent(1, viewModel, it) }

            item(key = "online", content = MainScaffoldKt.onlineHeader)
            val online = AppState.instance.friends.filter { it.relationship == "Friend" && it.online == true }
            items(count = online.size) { FriendItemContent(2, viewModel, it) }

            item(key = "not_online", content = MainScaffoldKt.notOnlineHeader)
            val notOnline = AppState.instance.friends.filter { it.relationship == "Friend" && it.online == false }
            items(count = notOnline.size) { FriendItemContent(3, viewModel, it) }

            item(key = "blocked", content = MainScaffoldKt.blockedHeader)
            val blocked = AppState.instance.friends.filter { it.relationship == "Blocked" }
            items(count = blocked.size) { FriendItemContent(4, viewModel, it) }
        }
    }

    fun onPermissionResult(granted: Boolean) {
        // A denied permission does nothing, so no token is requested.
        if (granted) {
            // The token arrives asynchronously, and its result is handled by the listener rather
            // than returned here.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(MessagingTaskListener(viewModel, 27))
        }
    }
}
