// Stands in for foundation's lazy list state under a minified name: a is rememberLazyListState().
package j0

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

object C_2 {
    @Composable
    fun a() = rememberLazyListState()
}
