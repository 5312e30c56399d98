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
}
