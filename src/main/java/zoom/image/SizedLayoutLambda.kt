/*
 * A pass-through layout. It reports the incoming constraints as a Size, then measures its single
 * child with those same constraints and places it at the origin at the child's own size.
 */
package zoom.image

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class SizedLayoutLambda(private val onSize: (Size) -> Unit) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // Reports the available space, with NaN for an unbounded axis
        val size = if (constraints.isZero) {
            // If either max dimension is zero, the area is necessarily empty, so Size.Unspecified
            // is reported instead of a size such as 0 x 300.
            Size.Unspecified
        } else {
            Size(
                if (constraints.hasBoundedWidth) constraints.maxWidth.toFloat() else Float.NaN,
                if (constraints.hasBoundedHeight) constraints.maxHeight.toFloat() else Float.NaN,
            )
        }
        // onSize runs before the child is measured, so callers get the space offered to the child,
        // not the size the child picks.
        onSize(size)
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
