/*
 * Draws one row of the chat list from the view model's entry at a given index. Regular messages
 * become interactive MessageItem rows, with an animated highlight on the selected one. Their
 * callbacks write to shared state holders that open the action, reaction and details sheets.
 * Prospective, failed, system and date entries each get their own helper row. Any other entry type
 * is drawn as a shimmering placeholder.
 */
package app.chat

import app.brand.PlaceholderLine
import app.brand.faded
import app.chat.ui.ComposeHelpers
import app.data.ChatMessage
import app.message.MessageItem
import app.placeholder.PlaceholderVariant
import app.style.DefaultShimmerTheme
import app.theme.rememberAppShimmer
import app.ui.ColorContentLocal
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the state shared with the rest of the screen. Reaction and details each use a value holder
 * plus a visibility flag that are written together.
 */
internal class ChatItemContent(
    private val state: ChatViewModel,
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val selectedId: MutableState<String?>,
    private val enabled: Boolean,
    private val onItemClick: (String) -> Unit,
    private val scope: CoroutineScope,
    private val actionMessage: MutableState<Boolean>,
    private val reactionMessage: MutableState<ChatMessage?>,
    private val reactionSheetVisible: MutableState<Boolean>,
    private val detailsEntry: MutableState<RegularMessage?>,
    private val detailsVisible: MutableState<Boolean>
) : Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Bridges the plain four-argument function form that the lazy list uses to the composable
     * Content. The changed mask is not forwarded.
     */
    override fun invoke(itemScope: LazyItemScope, item: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.state.runComposable(composer) { Content(itemScope, item) }

    @Composable
    fun Content(itemScope: LazyItemScope, item: Int): Unit {
        // An index outside the current entries draws nothing instead of throwing. For example,
        // index 5 with only 5 entries is skipped.
        if (item < 0 || item >= state.entries.size) {
            return
        }
        when (val entry = state.entries[item]) {
            is RegularMessage -> {
                val msg = entry.message
                val firstContent = msg.content
                // Messages whose text, with whitespace removed, contains the marker get a dedicated row
                if (firstContent?.replace(Regex("\\s"), "")?.contains(">>>>>>>") == true) {
                    ComposeHelpers.MarkerMessage()
                } else {
                    // Both checks are needed so that a null selection never counts as a match,
                    // even for a message whose id is null.
                    val isSelected = selectedId.value != null && selectedId.value == entry.message.id
                    // Only the selected row follows the animation's current value. Every other row
                    // gets alpha 0, so its background rectangle is invisible.
                    val targetAlpha = if (isSelected) alpha.value else 0.0f
                    val colorScheme = MaterialTheme.colorScheme
                    val accentColor = colorScheme.primary
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .drawBehind { drawRect(color = accentColor, alpha = targetAlpha) }
                    ) {
                        MessageItem(
                            msg,
                            state.channelInfo(),
                            enabled,
                            { onItemClick(it) },
                            { actionMessage.value = it },
                            {
                                // The message is stored before the sheet flag is set, so the sheet
                                // has its target by the time it opens.
                                reactionMessage.value = it
                                reactionSheetVisible.value = true
                            },
                            {
                                // The whole entry is stored, not just its message, and then the
                                // details view is shown.
                                detailsEntry.value = entry
                                detailsVisible.value = true
                            },
                            state::deleteMessage,
                            state::sendReaction,
                            scope
                        )
                    }
                }
            }
            is ProspectiveMessage -> {
                // Messages not yet confirmed are drawn at half opacity. All their callbacks do
                // nothing, and interaction is turned off.
                Box(modifier = Modifier.faded(0.5f)) {
                    ComposeHelpers.MessagePreview(entry.message, {}, {}, {}, false, {}, {})
                }
            }
            is FailedMessage -> {
                // The error colour is supplied as the content colour, so the failed row's text and
                // icons take it.
                CompositionLocalProvider(ColorContentLocal provides MaterialTheme.colorScheme.error) {
                    ComposeHelpers.FailedMessage(entry)
                }
            }
            is SystemMessage -> {
                ComposeHelpers.PendingEntry(entry.message)
            }
            is DateDivider -> {
                ComposeHelpers.DateHeader(entry.instant, null)
            }
            else -> {
                // Any other entry type is shown as three shimmering placeholder lines, centred and
                // spaced 8 dp apart.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shimmer(rememberAppShimmer(DefaultShimmerTheme)),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PlaceholderLine(PlaceholderVariant.One, null)
                    PlaceholderLine(PlaceholderVariant.Two, null)
                    PlaceholderLine(PlaceholderVariant.Three, null)
                }
            }
        }
    }
}
