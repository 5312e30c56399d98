// Stands in for material3's MaterialTheme as the current theme's values (current().shapes) under an app name.
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object AppearanceSettings {
    @Composable fun current() = MaterialTheme
}
