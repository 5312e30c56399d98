// Stands in for Compose foundation's LazyListScope calls as compiled code makes them (item, items and stickyHeader,
// their default masks last), each handing its composable lambda the item's scope and the runtime's composer.
package app.lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

object LazyListContent {
    fun headerItem(scope: LazyListScope, key: Any?, content: N0.t_2) =
        scope.stickyHeader(key) { content.invoke(this, currentComposer, 0) }

    fun item(scope: LazyListScope, key: Any?, content: N0.t_2, defaults: Int) =
        scope.item(key) { content.invoke(this, currentComposer, 0) }

    fun items(scope: LazyListScope, count: Int, key: (Int) -> Any, content: N0.t_2, defaults: Int) =
        scope.items(count, key) { content.invoke(this, it, currentComposer, 0) }
}
