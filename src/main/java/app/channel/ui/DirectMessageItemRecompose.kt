/*
 * Keeps the arguments of one DirectMessageItem call so that call can be replayed unchanged.
 */
package app.channel.ui

import app.data.Channel
import app.data.User

/** Runs DirectMessageItem again with the same arguments when its scope recomposes. */
class DirectMessageItemRecompose(
    private val channel: Channel,
    private val user: User?,
    private val isCurrent: Boolean,
    private val hasUnread: Boolean,
    private val isDimmed: Boolean,
    private val onDestinationChanged: (Any?) -> Unit,
    private val onOpenChannelContextSheet: (Any?) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Only the stored flags count: the changed argument of invoke is unused, and the stored
        // value goes on with its lowest bit set.
        DirectMessageItem(
            channel, user, isCurrent, hasUnread, isDimmed, onDestinationChanged, onOpenChannelContextSheet,
            composer as F0.n_2, F0.b_2.v(this.changed or 1), defaults,
        )
        return Unit
    }
}
