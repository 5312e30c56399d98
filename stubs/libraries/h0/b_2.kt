// Stands in for Compose's window-insets padding modifiers, minified: i the system bars, g the keyboard.
package h0

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun i(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.imePadding()
}
