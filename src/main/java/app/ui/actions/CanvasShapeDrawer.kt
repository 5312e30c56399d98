/*
 * Draws one of three shapes in a single colour on a Compose draw scope, picked by the type given
 * at construction. Because the class is a Function1 over DrawScope, an instance fits any
 * DrawScope.() -> Unit parameter. Each call reads the scope's current size, so the shape follows
 * the canvas. The colour Long goes through Color's ULong constructor, so it must hold a packed
 * Compose Color value, not an ARGB int.
 */
package app.ui.actions

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.minDimension
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class CanvasShapeDrawer(private val color: Long, private val type: Int) : Function1<DrawScope, Unit> {
    override fun invoke(canvasScope: DrawScope) {
        // Any type other than 0 and 1, negatives included, draws the left-rounded shape.
        when (type) {
            // Dashed circle outline fitted inside the canvas
            0 -> {
                val stroke = with(canvasScope) { 4.dp.toPx() }
                // Half the stroke is subtracted because the stroke is centred on the radius. On a
                // 200×100 px canvas at density 2 (stroke 8 px), the radius is 50 - 4 = 46, so the
                // outer edge reaches 50; dashes are 30 px on, 40 px off.
                canvasScope.drawCircle(Color(color.toULong()), canvasScope.size.minDimension / 2.0f - stroke / 2.0f, style = Stroke(width = stroke, pathEffect = PathEffect.dashPathEffect(floatArrayOf(30.0f, 40.0f), 0.0f)))
            }
            // Filled shape rounded on the right side
            1 -> {
                val path = Path()
                val width = canvasScope.size.width
                // RoundRect takes corners as top-left, top-right, bottom-right, bottom-left, so
                // only the right pair gets the full-width radius.
                path.addRoundRect(RoundRect(0.0f, 0.0f, width, canvasScope.size.height, CornerRadius(0.0f, 0.0f), CornerRadius(width, width), CornerRadius(width, width), CornerRadius(0.0f, 0.0f)))
                canvasScope.drawPath(path, Color(color.toULong()))
            }
            // Filled shape rounded on the left side
            else -> {
                val path = Path()
                val width = canvasScope.size.width
                path.addRoundRect(RoundRect(0.0f, 0.0f, width, canvasScope.size.height, CornerRadius(width, width), CornerRadius(0.0f, 0.0f), CornerRadius(0.0f, 0.0f), CornerRadius(width, width)))
                canvasScope.drawPath(path, Color(color.toULong()))
            }
        }
    }
}
