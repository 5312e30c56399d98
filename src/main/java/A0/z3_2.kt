/*
 * Keeps the arguments of one DirectMessageList call and repeats that call whenever it is invoked
 * with a composer; the stored kind is never read.
 */
package A0

import app.channel.ui.DirectMessageList
import app.id.Destination

/** Kind 1: runs DirectMessageList again with the same arguments when its scope recomposes. */
class z3_2(
    private val currentDestination: Destination,
    private val onDestinationChanged: (Any?) -> Unit,
    private val drawerState: r1_2?,
    private val channelListState: j0.z,
    private val onOpenChannelContextSheet: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The invoke's own flags argument goes unused; the stored flags go on with bit 0 set.
        DirectMessageList(
            currentDestination, onDestinationChanged, drawerState, channelListState, onOpenChannelContextSheet,
            composer as F0.n_2, F0.b_2.v(this.changed or 1),
        )
        return Unit
    }
}
