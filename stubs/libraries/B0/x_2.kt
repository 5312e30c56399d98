// Stands in for material3's AnchoredDraggableState (internal to the library), minified: h the state of its current value.
package B0

import androidx.compose.runtime.State

class x_2<T>(@JvmField val h: State<T>)
