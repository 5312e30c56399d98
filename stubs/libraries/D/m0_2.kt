// Stands in for Compose's PathBuilder under its minified name; a holds the path's nodes.
package D

import androidx.compose.ui.graphics.vector.PathBuilder

class m0_2(capacity: Int) {
    private val builder = PathBuilder()
    val a get() = builder.nodes

    fun v(x: Float, y: Float) { builder.moveTo(x, y) }
    fun r(x: Float) { builder.horizontalLineTo(x) }
    fun s(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun A(y: Float) { builder.verticalLineTo(y) }
    fun B(dy: Float) { builder.verticalLineToRelative(dy) }
    fun j() { builder.close() }
    fun t(x: Float, y: Float) { builder.lineTo(x, y) }

    /** An arc to (x, y), the shorter way round, clockwise. */
    fun h(rx: Float, ry: Float, theta: Float, x: Float, y: Float) { builder.arcTo(rx, ry, theta, false, true, x, y) }
    fun l(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
}
