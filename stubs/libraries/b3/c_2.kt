// Stands in for the lazy grid's GridItemSpan factory, minified: a span of the given number of cells.
package b3

import androidx.compose.foundation.lazy.grid.GridItemSpan

object c_2 {
    @JvmStatic fun a(currentLineSpan: Int) = GridItemSpan(currentLineSpan)
}
