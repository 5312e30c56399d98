// Stands in for Compose foundation's LazyListIntervalContent, minified: the items of a lazy list as its compiled-form
// content adds them, handed on to the LazyListScope that the list gives (c.d adds a run of items; p adds one item).
package j0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class i_2(private val scope: LazyListScope) {
    @JvmField val c = Intervals(scope)

    class Intervals(private val scope: LazyListScope) {
        fun d(count: Int, interval: f_2) = scope.items(count, interval.key, interval.type) { index ->
            interval.item.invoke(this, index, F0.s_2.wrap(currentComposer), 0)
        }
    }

    companion object {
        /** item(key, contentType, content); bit 1 of defaults leaves out the content type. */
        @JvmStatic
        fun p(scope: i_2, key: Any?, content: Function3<LazyItemScope, Any?, Any?, Any?>, defaults: Int) =
            scope.scope.item(key) { content.invoke(this, F0.s_2.wrap(currentComposer), 0) }
    }
}
