package app.actions

import app.data.User
import app.friends.AlertNotifier
import app.friends.ContactNotifier
import app.friends.ReceiptNotifier
import app.friends.StatusNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on a row of the friends list, by its section's kind (11 incoming, 12 sent, 8 online, 10 offline, 9 blocked):
 * each asks for the user's profile sheet through its section's notifier.
 */
class FriendClickAction(val scope: CoroutineScope, val friend: User, val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch {
            when (kind) {
                11 -> AlertNotifier(friend)
                12 -> ReceiptNotifier(friend)
                9 -> ContactNotifier(friend)
                else -> StatusNotifier(friend)
            }
        }
    }
}
