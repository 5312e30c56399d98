// Stands in for Compose foundation's scroll under its minified names: a rememberScrollState (with the compiled-form
// code's composer), c verticalScroll.
package q8

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object w_2 {
    @JvmStatic
    fun a(composer: Composer): ScrollState {
        val state: @Composable () -> ScrollState = { rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (state as (Composer, Int) -> ScrollState)(composer, 0)
    }

    @JvmStatic
    fun c(modifier: Modifier, state: ScrollState, reverse: Boolean, defaults: Int): Modifier = modifier.verticalScroll(state)
}
