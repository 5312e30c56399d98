/*
 * Computes values on demand from an AnchorState: the anchor set, the anchors paired with the
 * target value, a 0 to 1 progress fraction between the current and target anchors, or the value to
 * report during a drag or after settling.
 */
package app.ui.lambda

import kotlin.math.abs

// Dispatches to one of several small function bodies selected by [type].
class ProfileViewModel(val callRef: AnchorState, val type: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (type) {
            0 -> callRef.anchors()
            1 -> {
                val options = callRef
                options.anchors() to options.targetValue.value
            }
            2 -> {
                val options = callRef
                val fromAnchor = (options.anchors() as SheetContent).positionOf(options.currentValue.value)
                val toAnchor = (options.anchors() as SheetContent).positionOf(options.targetValue.value)
                val diff = toAnchor - fromAnchor
                val distance = abs(diff)
                // Anchors closer than 1e-6, or a NaN position, count as complete (1f), which
                // avoids dividing by zero. Example: anchors 100 and 300 with offset 150 give (150
                // - 100) / 200 = 0.25; results within 1e-6 of either end snap to 0 or 1.
                if (distance.isNaN() || !(distance > 1.0E-6f)) {
                    1.0f
                } else {
                    val fraction = (options.currentOffset() - fromAnchor) / diff
                    if (fraction < 1.0E-6f) {
                        0.0f
                    } else if (fraction > 0.999999f) {
                        1.0f
                    } else {
                        fraction
                    }
                }
            }
            else -> {
                val options = callRef
                val state = options.offsetState
                val rawOffset = options.dragTargetValue.value
                // An explicit drag target wins; otherwise the anchor at the current offset, or the
                // settled value when the offset is NaN or matches no anchor.
                if (rawOffset != null) {
                    rawOffset
                } else {
                    if (!state.current().isNaN()) {
                        val anchor = (options.anchors() as SheetContent).valueAt(state.current())
                        anchor ?: options.settledValue.value
                    } else {
                        options.settledValue.value
                    }
                }
            }
        }
    }
}
