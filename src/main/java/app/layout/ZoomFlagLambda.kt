/*
 * Evaluates, on demand, one of two readiness flags from an ImageZoomState's tiles and layout size,
 * or returns the layout size itself, chosen by kind. ImageZoomState passes kind 0 when building
 * allTilesLoaded, and kind 1 reads that value back. Kind 1 can therefore be true only when kind
 * 0's result is already true.
 */
package app.layout

import app.tile.ImageTileState

class ZoomFlagLambda(
    val owner: ImageZoomState,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val stateHolder = owner
                val tileList = stateHolder.tiles
                val layoutSize = stateHolder.layoutSize
                val size = layoutSize.value as N1.l_2?
                if (size == null) {
                    false
                } else {
                    val list = tileList.value as List<ImageTileState>
                    if (list.isEmpty()) {
                        false
                    } else {
                        // A visible tile that is already loaded is enough
                        val hasUnloaded = tileList.value as List<ImageTileState>
                        val unloadedCount = hasUnloaded.size
                        // A single visible tile with a non-null image makes the result true at
                        // once.
                        for (i in 0 until unloadedCount) {
                            val tile = hasUnloaded[i]
                            if (tile.isVisible) {
                                val bitmap = tile.image
                                if (bitmap != null) {
                                    return true
                                }
                            }
                        }
                        // Otherwise every tile has to be loaded
                        val list2 = tileList.value as List<ImageTileState>
                        val size2 = list2.size
                        // Otherwise every tile, visible or not, needs an image. Tiles [A visible
                        // without an image, B hidden with an image] pass neither loop and give
                        // false.
                        for (i in 0 until size2) {
                            val bitmap = list2[i].image
                            if (bitmap == null) {
                                return false
                            }
                        }
                        true
                    }
                }
            }

            1 -> {
                val stateHolder = owner
                val booleanValue = stateHolder.allTilesLoaded.value as Boolean
                // Kind 1 is false whenever allTilesLoaded reads false, and otherwise it requires
                // an image on every tile. A true result that kind 0 reached through a single
                // visible tile is not enough here.
                if (!booleanValue) {
                    false
                }
                    else {
                        val list = stateHolder.tiles.value as List<ImageTileState>
                        val size = list.size
                        for (i in 0 until size) {
                            val bitmap = list[i].image
                            if (bitmap == null) {
                                return false
                            }
                        }
                        true
                    }
                }

            else -> {
                // Any other kind returns the layout size, which may be null, rather than a
                // Boolean.
                owner.layoutSize.value as N1.l_2?
            }
        }
    }
}
