/*
 * Lays out one subcategory of a settings page: its title, padded and drawn in the given style
 * recoloured with the theme's primary colour, followed by its content in the same scope.
 * SubcategoryDefaults supplies titleSmall as that style.
 */
package app.settingsui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A settings page's content: its rows, then subcategories, each under its title. */
class SettingsPageScope {
    @Composable
    fun Subcategory(title: @Composable () -> Unit, style: TextStyle, content: @Composable SettingsPageScope.() -> Unit) {
        // copy keeps the rest of the given style and swaps only its colour.
        ProvideTextStyle(style.copy(color = MaterialTheme.colorScheme.primary)) {
            androidx.compose.foundation.layout.Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { title() }
        }
        content()
    }
}

object SubcategoryDefaults {
    val style: TextStyle
        @Composable get() = MaterialTheme.typography.titleSmall
}
