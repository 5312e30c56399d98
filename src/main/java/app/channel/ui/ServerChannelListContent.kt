package app.channel.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.id.ChannelDestination
import app.id.Destination
import app.readstate.ReadStateRepository
import channellist.CategoryEntry
import channellist.ChannelEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A server's channel list: the entries that show ([visibleItems]: each category's header, a tap on which folds its
 * channels away or back, as [categoryStates] keeps by the category's id, and the channels of the unfolded ones). A
 * channel opens with a tap, which also closes the drawer; one with messages not yet read is marked.
 */
class ServerChannelListContent(
    private val allServerChannels: List<*>?,
    private val visibleItems: State<*>,
    private val currentDestination: Destination,
    private val serverId: String,
    private val onDestinationChanged: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val drawerState: A0.r1_2?,
    private val onOpenChannelContextSheet: (Any?) -> Unit,
    private val categoryStates: MutableMap<*, *>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) = with(list) {
        val open: (Any?) -> Unit = { destination ->
            onDestinationChanged(destination)
            scope.launch { drawerState?.close() }
        }
        val entries = visibleItems.value as List<Any>
        val states = categoryStates as MutableMap<Any?, Any?>
        // A channel that two categories list shows under each, so its key takes its place too.
        items(entries.size, { index -> entries[index].let { (it as? ChannelEntry)?.channel?.id?.plus("-$index") ?: (it as CategoryEntry).category.id ?: index } }) { index ->
            when (val entry = entries[index]) {
                is CategoryEntry -> {
                    val id = entry.category.id
                    val expanded = states[id] != false
                    CategoryHeader(entry.category, expanded, { states[id] = !expanded }, F0.s_2.wrap(currentComposer), 0)
                }
                is ChannelEntry -> ChannelItem(
                    entry.channel, (currentDestination as? ChannelDestination)?.channelId == entry.channel.id, null,
                    ReadStateRepository.isUnread(entry.channel), false, false, open, onOpenChannelContextSheet,
                    F0.s_2.wrap(currentComposer), 0, 0x34,
                )
            }
        }
        item { cachedLambda7.invoke(this, currentComposer, 0) }
    }
}
