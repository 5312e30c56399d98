/*
 * Renders one lazy-list row from the settings view model's preloaded lists, picking the list by
 * variant and the entry by its position.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppFonts

/**
 * Row of the settings lists: the entry's text followed by a divider.
 * Variant 0 shows changelog entries, any other variant feature flags.
 */
internal class ListItemContent(private val variant: Int, private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // Both branches read the entry directly by index, so index must be below that list's size
        // or get throws.
        when (variant) {
            0 -> {
                // The entry's toString is drawn in the list-item font family, keeping every other
                // property of the current text style.
                Text(
                    text = viewModel.changelogEntries.get(index).toString(),
                    style = LocalTextStyle.current.copy(fontFamily = AppFonts.listItem),
                )
                // A divider follows every row, the last one included, with 10 dp of padding above
                // and below it.
                HorizontalDivider(modifier = Modifier.padding(vertical = 10.dp))
            }

            else -> {
                Text(
                    text = viewModel.featureFlags.get(index).toString(),
                    style = LocalTextStyle.current.copy(fontFamily = AppFonts.listItem),
                )
                HorizontalDivider(modifier = Modifier.padding(vertical = 10.dp))
            }
        }
    }
}
