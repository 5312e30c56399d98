// Stands in for Compose foundation's rememberLazyListState, minified.
package j0

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object C_2 {
    @JvmStatic
    fun a(composer: Composer): LazyListState {
        val content: @Composable () -> LazyListState = { rememberLazyListState() }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> LazyListState)(composer, 0)
    }
}
