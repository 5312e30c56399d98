// Stands in for foundation's DefaultDraggableAnchors (internal to the library), minified: the real draggable anchors
// with the given keys at the positions of the same index.
package app.ui.lambda

import androidx.compose.foundation.gestures.DraggableAnchors

fun M_2(keys: List<*>, positions: FloatArray): DraggableAnchors<Any> =
    DraggableAnchors { keys.forEachIndexed { index, key -> (key as Any) at positions[index] } }
