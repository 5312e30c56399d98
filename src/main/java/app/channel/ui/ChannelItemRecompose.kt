/*
 * Keeps the arguments of one ChannelItem call so that the same call can be replayed.
 */
package app.channel.ui

import app.data.Channel

/** Runs ChannelItem again with the same arguments when its scope recomposes. */
class ChannelItemRecompose(
    private val channel: Channel,
    private val isSelected: Boolean,
    private val icon: ChannelIcon?,
    private val isHighlighted: Boolean,
    private val isInOverview: Boolean,
    private val isAutoPositioned: Boolean,
    private val onDestinationChanged: (Any?) -> Unit,
    private val onOpenChannelContextSheet: (Any?) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The stored changed flags go on with their lowest bit set, and the changed argument of
        // invoke is ignored; defaults pass as they were.
        ChannelItem(
            channel, isSelected, icon, isHighlighted, isInOverview, isAutoPositioned, onDestinationChanged,
            onOpenChannelContextSheet, composer as F0.n_2, F0.b_2.v(this.changed or 1), defaults,
        )
        return Unit
    }
}
