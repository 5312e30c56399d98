/*
 * Decides whether a drag would really move the content. It converts the screen offset into content
 * units, then clamps the new start offset against the content bounds, damping overpan by
 * overpanRatio. Finally it checks whether at least one pixel of movement remains along the
 * dominant axis.
 */
package zoom.image

import androidx.compose.ui.geometry.Offset
import app.brand.clamp
import app.brand.toGlobal
import app.brand.toLocal
import kotlin.math.abs

class OffsetLambda(private val zoomableState: ZoomableState) : (Offset) -> Boolean {
    // Returns whether the drag would move the content by at least one pixel along its main axis
    override fun invoke(offset: Offset): Boolean {
        // Without a snapshot there is no position to measure from, so the drag counts as not
        // moving anything.
        val snapshot = zoomableState.snapshot() ?: return false
        val actor = snapshot.actor
        val contentDelta = offset.toLocal(actor.scale)
        val currentStart = snapshot.startOffset - contentDelta
        val viewportRect = zoomableState.transformer().calculate(zoomableState.viewportSize(), zoomableState.contentSize())
        val contentBounds = viewportRect.size.toGlobal(actor.scale)
        val targetOffset = currentStart.clamp(-actor.scale, contentBounds) { overpan ->
            overpan * zoomableState.config.overpanRatio
        }
        val totalDelta = contentDelta - (targetOffset - currentStart)
        // For contentDelta (3, -8), the y component is larger, so the y part of totalDelta decides
        // the result.
        val mainAxisDelta = if (abs(contentDelta.x) > abs(contentDelta.y)) totalDelta.x else totalDelta.y
        return abs(mainAxisDelta) >= 1f
    }
}
