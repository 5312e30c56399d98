package app.channel.ui

import androidx.compose.material3.DrawerState
import app.data.Channel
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
        val user = DirectMessages.recipientId(channel)?.let { AppState.users[it] }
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
