package app.sybeza

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.gifapi.MediaItem

/**
 * The cells of a GIF grid. Kind 1 lists categories, and a tap hands on the category's search term; kind 2 lists
 * GIFs (MediaVariants), and a tap hands on the GIF.
 */
internal class GifGridContent(
    private val items: List<Any>,
    private val kind: Int,
    private val onSelect: (Nothing) -> Unit
) : (LazyGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridScope) {
        val select: (Any) -> Unit = if (kind == 1) {
            { item -> (onSelect as (String) -> Unit)((item as MediaItem).title) }
        } else {
            onSelect as (Any) -> Unit
        }
        val cell = MediaItemContent(items, kind - 1, select)
        scope.items(items.size) { cell(this, it) }
    }
}
