// Stands in for Compose foundation's isSystemInDarkTheme under an app name: whether the system shows dark.
package app.chat2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

object ChatTheme {
    @Composable
    fun current(): Boolean = isSystemInDarkTheme()
}
