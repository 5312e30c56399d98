// Stands in for material3's MapDraggableAnchors (internal to the library), minified: the real draggable anchors at
// the given positions.
package B0

import androidx.compose.foundation.gestures.DraggableAnchors

fun d0_2(positions: Map<Any, Float>): DraggableAnchors<Any> = DraggableAnchors { positions.forEach { (key, position) -> key at position } }
