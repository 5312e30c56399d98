/*
 * Keeps the arguments of one ServerChannelDrawer call so that call can be replayed with them.
 */
package app.channel.ui

import app.id.Destination

/** Runs ServerChannelDrawer again with the same arguments when its scope recomposes. */
class ServerChannelDrawerRecompose(
    private val serverId: String?,
    private val currentDestination: Destination,
    private val onDestinationChanged: (Any?) -> Unit,
    private val onLongPressAvatar: () -> Unit,
    private val drawerState: A0.r1_2?,
    private val navigateToServer: (Any?) -> Unit,
    private val onShowServerContextSheet: (Any?) -> Unit,
    private val showAvatarIndicator: Boolean,
    private val onOpenSettings: () -> Unit,
    private val topNav: k4.j,
    private val onShowAddServerSheet: () -> Unit,
    private val modifier: R0.s_2?,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The composer passed in must be of the type ServerChannelDrawer takes; any other fails the
     * cast.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Both flag words come from construction and not from invoke's arguments: the first goes
        // on with its lowest bit set, the second as it was.
        ServerChannelDrawer(
            serverId, currentDestination, onDestinationChanged, onLongPressAvatar, drawerState, navigateToServer,
            onShowServerContextSheet, showAvatarIndicator, onOpenSettings, topNav, onShowAddServerSheet, modifier,
            composer as F0.n_2, F0.b_2.v(this.changed or 1), F0.b_2.v(changed1),
        )
        return Unit
    }
}
