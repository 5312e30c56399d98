package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.ui.DirectMessageItem
import app.channel.ui.KeyMapper
import app.channel.ui.cachedLambda6
import app.data.Channel
import app.id.ChannelDestination
import app.id.Destination
import app.id.FriendsDestination
import app.ratelimit.AppState
import app.readstate.ReadStateRepository
import chat.stoat.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 2: the conversations' list: the friends, then the direct messages and groups in [channels] (the open one
 * marked, as are those with messages not yet read), or the empty list's note while there are none. Opening one closes the drawer.
 */
class ListContents(
    private val channels: List<Channel>,
    private val currentDestination: Destination,
    private val onDestinationChanged: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val drawerState: A0.r1_2?,
    private val onOpenChannelContextSheet: (Any?) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) = with(list) {
        val open: (Any?) -> Unit = { destination ->
            onDestinationChanged(destination)
            scope.launch { drawerState?.close() }
        }
        item {
            ListItem(
                { Text(stringResource(R.string.friends)) },
                Modifier.clickable { open(FriendsDestination) },
                leadingContent = { Icon(Icons.Default.People, null) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            )
        }
        if (channels.isEmpty()) item { cachedLambda6.invoke(this, currentComposer, 0) }
        items(channels.size, KeyMapper(1, channels)) { index ->
            val channel = channels[index]
            val user = channel.recipients?.firstOrNull { it != AppState.selfId }?.let { AppState.users[it] }
            DirectMessageItem(
                channel, user, (currentDestination as? ChannelDestination)?.channelId == channel.id, ReadStateRepository.isUnread(channel), false, open,
                onOpenChannelContextSheet, F0.s_2.wrap(currentComposer), 0, 0x10,
            )
        }
    }
}
