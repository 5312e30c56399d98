package app.channel.ui

import androidx.compose.material3.DrawerState
import app.data.Channel
import app.data.ChannelType
import app.id.ChannelDestination
import app.id.Destination
import app.ratelimit.AppState
import app.readstate.ReadStateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.DirectMessages

/**
 * A direct message or group of the conversations list (the [entries]' one at the row's index): a tap opens it and
 * closes the drawer, a long press opens its sheet ([onItemClick]).
 */
class ListItemLambda(
    private val entries: List<Any?>,
    private val destination: Destination,
    private val onSelect: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState?,
    private val onItemClick: (Any?) -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(item: Any?, index: Any?, composer: Any?, changed: Any?) {
        val channel = entries[index as Int] as Channel
        // A group keeps its own name: the row shows a user's name in place of the channel's.
        val user = if (channel.type == ChannelType.DirectMessage) DirectMessages.recipientId(channel)?.let { AppState.users[it] } else null
        val open: (Any?) -> Unit = {
            onSelect(it)
            scope.launch { drawerState?.close() }
        }
        DirectMessageItem(
            channel, user, (destination as? ChannelDestination)?.channelId == channel.id, ReadStateRepository.isUnread(channel), false, open,
            onItemClick, F0.s_2.wrap(composer as androidx.compose.runtime.Composer), 0, 0x10,
        )
    }
}
