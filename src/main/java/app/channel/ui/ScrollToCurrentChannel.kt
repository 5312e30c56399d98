/*
 * Finds the open channel's entry in the list and animates to it only when that row is off screen.
 */
package app.channel.ui

import androidx.compose.foundation.lazy.LazyListState
import app.id.ChannelDestination
import app.id.Destination
import channellist.ChannelEntry
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Brings the open channel's row into view in the server's channel list when either changes. */
class ScrollToCurrentChannel(
    private val currentDestination: Destination,
    private val serverId: String?,
    private val items: List<Any>?,
    private val state: LazyListState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any destination other than a channel leaves the list where it is.
        val channelId = (currentDestination as? ChannelDestination)?.channelId ?: return
        val index = items?.indexOfFirst { it is ChannelEntry && it.channel.id == channelId } ?: -1
        // A row already visible, even partly, is not scrolled to; -1, for no list or no match,
        // does nothing.
        if (index >= 0 && state.layoutInfo.visibleItemsInfo.none { it.index == index }) state.animateScrollToItem(index)
    }
}
