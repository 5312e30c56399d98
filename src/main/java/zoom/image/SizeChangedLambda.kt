/*
 * Stores each reported layout size, converted to a float Size, in the zoomable state's layoutSize.
 */
package zoom.image

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class SizeChangedLambda(private val zoomableState: ZoomableState) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        zoomableState.layoutSize.value = size.toSize()
    }
}
