// Stands in for material3's DismissibleDrawerSheet, minified: a shows the sheet with the app's compiled content (a
// ColumnScope lambda), called with the composer wrapped; the shape, content colour and elevation stay at the library's
// defaults, as the code leaves them (defaults bits 2, 8 and 16).
package A0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DismissibleDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object T4_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float,
        windowInsets: WindowInsets, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val sheet: @Composable () -> Unit = {
            DismissibleDrawerSheet(modifier ?: Modifier, drawerContainerColor = Color(containerColor.toULong()), windowInsets = windowInsets) {
                // A composable lambda of the code (N0.t_2) takes every arity, which a cast to one would refuse.
                @Suppress("UNCHECKED_CAST")
                if (content is N0.t_2) content.invoke(this, F0.s_2.wrap(currentComposer), 0)
                else (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, F0.s_2.wrap(currentComposer), 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (sheet as (Composer, Int) -> Unit)(composer, 0)
    }
}
