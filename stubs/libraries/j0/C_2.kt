// Stands in for foundation's lazy list state under a minified name: a is rememberLazyListState() (the second form as
// compiled-form code calls it, with its composer).
package j0

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object C_2 {
    @Composable
    fun a() = rememberLazyListState()

    @JvmStatic
    fun a(composer: Composer): LazyListState {
        val content: @Composable () -> LazyListState = { rememberLazyListState() }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> LazyListState)(composer, 0)
    }
}
