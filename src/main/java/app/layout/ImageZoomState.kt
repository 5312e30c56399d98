/*
 * Groups an image's source, tile list and layout size with allTilesLoaded, which is built from
 * ZoomFlagLambda kind 0 over those tiles and that size.
 */
package app.layout

import app.tile.ImageTileState

class ImageZoomState(imageSource: ImageSource) {
    val source = F0.b_2.k(
        null
    )
    val allTilesLoaded = F0.b_2.i(
        ZoomFlagLambda(this, 0)
    )

    init {
        F0.b_2.i(ZoomFlagLambda(this, 1))
    }

    val tiles = F0.b_2.k(
        emptyList<ImageTileState>()
    )
    val layoutSize = F0.b_2.k(
        null
    )
}
