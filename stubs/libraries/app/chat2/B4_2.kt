// Stands in for Compose foundation's LazyColumn, minified, as the compiled code calls it (modifier, state, content
// padding, reverse layout, vertical arrangement, horizontal alignment, fling behaviour, user scroll, overscroll,
// content, composer, changed, defaults), where bit i of defaults leaves out the i-th parameter.
package app.chat2

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object B4_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val list: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            LazyColumn(
                modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(),
                reverseLayout, verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start,
                userScrollEnabled = defaults and 128 != 0 || userScrollEnabled,
                content = content as LazyListScope.() -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (list as (Composer, Int) -> Unit)(composer, 0)
    }
}
