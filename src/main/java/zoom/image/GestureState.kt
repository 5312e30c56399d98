/*
 * Bundles a zoomable state with two observable Compose values: the gesture flag and the last tap
 * offset.
 */
package zoom.image

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class GestureState(val zoomableState: ZoomableState) {
    val isGestureActive = mutableStateOf(false)
    val lastOffset = mutableStateOf<Offset?>(null)
}
