/*
 * Holds the chat settings page's composable slots: fixed texts taken from string resources,
 * flavour labels taken from enum names, and SettingsRowSlot, which by its kind shows either the
 * chosen flavour's name or the state of one of three switches.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.stoat.R

/** The chat settings' texts (SettingsContentLambda's slots). */
internal object SettingsPageSlots {
    val flavorHeadline: @Composable () -> Unit = { Text(stringResource(R.string.markdown_flavour)) }
    /**
     * The label is the enum constant's declared name, such as Stendal, not a translated string
     * resource.
     */
    val stendalLabel = label(MarkdownFlavor.Stendal)
    val jetBrainsLabel = label(MarkdownFlavor.JetBrains)
    val finalMarkdownLabel = label(MarkdownFlavor.FinalMarkdown)
    val settingsHeadline = text(R.string.special_embeds)
    val settingsSupporting = text(R.string.special_embeds_text)
    val aboutHeadline = text(R.string.swipe_to_reply)
    val aboutSupporting = text(R.string.swipe_to_reply_text)
    val helpHeadline = text(R.string.physical_keyboard)
    val helpSupporting = text(R.string.physical_keyboard_text)
    val subcategoryTitle = text(R.string.labs)
    val subcategoryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.labs)) }

    private fun label(flavor: MarkdownFlavor): @Composable RowScope.() -> Unit = { Text(flavor.name) }

    private fun text(id: Int): @Composable () -> Unit = { Text(stringResource(id)) }
}

/** A chat setting's row slot: kind 3 the chosen flavour, kinds 1, 4 and 0 the switches of its three rows. */
internal class SettingsRowSlot(private val kind: Int, private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke() {
        // Kind 3 returns here after showing the flavour, so it never reaches the switch lookup.
        if (kind == 3) return Text(viewModel.flavor.value.name)
        // Any kind other than 1 or 4 falls to the physical keyboard switch; 0 does, and so would 2
        // or 5.
        val key = when (kind) {
            1 -> SettingsViewModel.EMBEDS
            4 -> SettingsViewModel.SWIPE_TO_REPLY
            else -> SettingsViewModel.PHYSICAL_KEYBOARD
        }
        // getValue throws if the map holds no state for the key, and a null onCheckedChange leaves
        // the switch to show its state without toggling it on its own.
        Switch(viewModel.switches.getValue(key).value, null)
    }
}
