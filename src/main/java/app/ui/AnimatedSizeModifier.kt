/*
 * Measures the child at the width of the selected Sizes entry and places it at that entry's left
 * offset, easing both values with Animatables once a first value has been recorded. The first
 * measure only stores initialOffset and initialWidth and uses the raw values. Later measures
 * create the Animatables from those starting values and launch an animation on the node's
 * coroutineScope whenever the target changes. itemsState and targetSizeHolder are lateinit, so
 * they must be set before the first measure.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.launch

/**
 * Layout node that animates the horizontal offset and the width of the selected entry of [itemsState].
 */
class AnimatedSizeModifier : Modifier.Node(), LayoutModifierNode {
    lateinit var itemsState: State<List<Sizes>>
    var selectedIndex = 0
    var reverseLayout: Boolean = false
    lateinit var targetSizeHolder: AnimationSpec<Dp>

    var animatable: Animatable<Dp, AnimationVector1D>? = null
    var widthAnimatable: Animatable<Dp, AnimationVector1D>? = null
    var initialOffset: Dp? = null
    var initialWidth: Dp? = null

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // An empty list lays out nothing at 0x0 and leaves the animation state untouched;
        // otherwise selectedIndex must be a valid index into the list.
        if (itemsState.value.isEmpty()) return layout(0, 0) {}
        var width = if (reverseLayout) itemsState.value[selectedIndex].contentWidth
            else itemsState.value[selectedIndex].width
        val startWidth = initialWidth
        if (startWidth != null) {
            val widthAnim = widthAnimatable
                ?: Animatable(startWidth, Dp.VectorConverter).also { widthAnimatable = it }
            // Compared against targetValue rather than the current value, so a running animation
            // toward the same width is not restarted on every remeasure.
            if (width != widthAnim.targetValue) {
                val targetWidth = width
                coroutineScope.launch { widthAnim.animateTo(targetWidth, targetSizeHolder) }
            }
        } else initialWidth = width
        var offset = itemsState.value[selectedIndex].left
        val startOffset = initialOffset
        if (startOffset != null) {
            val offsetAnim = animatable
                ?: Animatable(startOffset, Dp.VectorConverter).also { animatable = it }
            if (offset != offsetAnim.targetValue) {
                coroutineScope.launch(block = AnimateSizeLambda(offsetAnim, offset.value, this@AnimatedSizeModifier))
            }
        } else initialOffset = offset
        if (layoutDirection == LayoutDirection.Ltr) {
            animatable?.let { offset = it.value }
        } else {
            animatable?.let { offset = it.value }
            // In right-to-left layouts the offset is negated, e.g. an animated left edge of 24.dp
            // places the child at -24.dp.
            offset = -offset
        }
        widthAnimatable?.let { width = it.value }
        // Setting min and max width to the same rounded value forces the child to exactly that
        // width, while its height stays within the incoming constraints.
        val placeable = measurable.measure(
            constraints.copy(minWidth = width.roundToPx(), maxWidth = width.roundToPx())
        )
        return layout(placeable.width, placeable.height) {
            placeable.place(offset.roundToPx(), 0)
        }
    }
}
