// Stands in for Compose foundation's FlowRow under its minified name (b), run with the compiled-form code's composer;
// its content is a compiled-form lambda of the row's scope.
package h0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object N_2 {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun b(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Any?, alignment: Any?,
        maxItemsInEachRow: Int, maxLines: Int, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val row: @Composable () -> Unit = {
            FlowRow(modifier ?: Modifier, horizontalArrangement) { content(this, F0.s_2.wrap(currentComposer), 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit)(composer, 0)
    }
}
