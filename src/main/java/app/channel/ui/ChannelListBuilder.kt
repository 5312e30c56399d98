package app.channel.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.common.ChannelNavigator
import app.ui.components.SidebarTokens
import app.ui.style.ChannelListStyle

/**
 * Content of the channel sidebar's lazy column: a placeholder when there are no channels,
 * one entry per channel in [state] and a trailing "last" item.
 */
class ChannelListBuilder(
    private val channels: List<*>?,
    private val state: State<List<*>>,
    private val actions: ChannelNavigator,
    private val title: String,
    private val onClick: (String) -> Unit,
    private val channelType: ChannelListStyle,
    private val colors: SidebarTokens,
    private val onSelect: (String) -> Unit,
    private val locals: SnapshotStateMap<*, *>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The placeholder is decided by [channels], while rows come from [state]. A null list
        // counts as empty.
        if (channels.isNullOrEmpty()) {
            scope.item { EmptyChannelList() }
        }
        // Read once here, so the row count is fixed for this pass; each row reads [state] again
        // itself.
        val items = state.value
        scope.items(count = items.size) { index ->
            ChannelListItem(index, actions, title, onClick, channelType, colors, onSelect, locals, state)
        }
        // The fixed key keeps this item's identity stable as the number of channel rows changes.
        scope.item(key = "last") { LastItem() }
    }
}
