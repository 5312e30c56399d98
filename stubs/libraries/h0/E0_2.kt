// Stands in for Compose foundation's WindowInsetsHolder, minified: e the current holder, whose e are the navigation
// bars' insets and f the status bars'.
package h0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class E0_2(@JvmField val e: WindowInsets, @JvmField val f: WindowInsets) {
    companion object {
        @JvmStatic
        fun e(composer: Composer): E0_2 {
            val content: @Composable () -> E0_2 = { E0_2(WindowInsets.navigationBars, WindowInsets.statusBars) }
            @Suppress("UNCHECKED_CAST")
            return (content as (Composer, Int) -> E0_2)(composer, 0)
        }
    }
}
