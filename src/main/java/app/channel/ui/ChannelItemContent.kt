/*
 * Composes one channel row as a function object: the flags given at construction decide its fill,
 * its text weight and its unread dot, and taps report the channel id or a ChannelDestination
 * through the two callbacks.
 */
package app.channel.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.Channel
import app.id.ChannelDestination
import app.state.runComposable

/**
 * A server channel's row, in the content colour that ChannelItem chose: its icon and name, in bold with a dot while
 * it has unread messages ([highlighted]); a tap opens it, a long press opens its context sheet.
 */
class ChannelItemContent(
    private val channel: Channel,
    private val onOpenChannelContextSheet: (Any?) -> Unit,
    private val onDestinationChanged: (Any?) -> Unit,
    private val isSelected: Boolean,
    private val inOverview: Boolean,
    private val icon: ChannelIcon?,
    private val autoPositioned: Boolean,
    private val highlighted: Boolean,
) : Function2<Any?, Any?, Any?> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) {
            val colors = MaterialTheme.colorScheme
            // Clip comes before background, so the selected fill takes the large rounded shape;
            // the click area comes before padding, so the whole row reacts. A tap does nothing
            // when the channel has no id, while a long press still passes that null id.
            Row(
                Modifier.fillMaxWidth().clip(MaterialTheme.shapes.large)
                    .background(if (isSelected) colors.secondaryContainer else Color.Transparent)
                    .combinedClickable(
                        onLongClick = { onOpenChannelContextSheet(channel.id) },
                        onClick = { channel.id?.let { onDestinationChanged(ChannelDestination(it)) } },
                    )
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                Arrangement.spacedBy(12.dp),
                Alignment.CenterVertically,
            ) {
                // With no icon given, nothing is drawn and the name starts at the row's start.
                icon?.let { icons.ChannelIcon.draw(it.type, Modifier.size(20.dp), currentComposer, 0, 0) }
                // Weight 1 lets the name take the width left over, cut to one line with an
                // ellipsis, so the dot stays at the end.
                Text(
                    channel.name.orEmpty(), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
                    fontWeight = if (highlighted || isSelected) FontWeight.SemiBold else null,
                )
                // The selected row gets no dot; it is already marked by its fill and bold name.
                if (highlighted && !isSelected) Box(Modifier.size(8.dp).clip(CircleShape).background(colors.primary))
            }
        }
        return Unit
    }
}
