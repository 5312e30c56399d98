/*
 * Keeps every argument of one ServerChannelGroups call and, each time it is invoked with a
 * composer, makes that same call again with them.
 */
package A0

import app.channel.ui.ServerChannelGroups
import app.id.Destination

/** Runs ServerChannelGroups again with the same arguments when its scope recomposes. */
class A5_2(
    private val allServerChannels: List<*>?,
    private val currentDestination: Destination,
    private val onDestinationChanged: (Any?) -> Unit,
    private val drawerState: r1_2?,
    private val channelListState: j0.z,
    private val onOpenChannelContextSheet: (Any?) -> Unit,
    private val serverId: String,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The flags stored at construction are passed on, with their lowest bit set by or 1; the
        // invoke's own second argument is not read.
        ServerChannelGroups(
            allServerChannels, currentDestination, onDestinationChanged, drawerState, channelListState,
            onOpenChannelContextSheet, serverId, composer as F0.n_2, F0.b_2.v(this.changed or 1),
        )
        return Unit
    }
}
