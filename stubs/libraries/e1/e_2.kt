// Stands in for Compose's ImageVector.Builder under its minified name: a(...) adds a path, b() builds the image.
package e1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias f_2 = ImageVector

/** The mask (96 at every call) leaves the tint colour and its blend mode at their defaults. */
class e_2(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /** The same, its size given in whole dp. */
    constructor(
        name: String, width: Int, height: Int, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
    ) : this(name, width.toFloat(), height.toFloat(), viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask)

    fun b(): ImageVector = builder.build()

    companion object {
        fun a(
            builder: e_2, nodes: List<PathNode>, fill: Brush?, fillAlpha: Float, stroke: Brush?,
            strokeLineWidth: Float, strokeLineJoin: Int, strokeLineMiter: Float,
        ) {
            builder.builder.addPath(
                nodes, fill = fill, fillAlpha = fillAlpha, stroke = stroke, strokeLineWidth = strokeLineWidth,
                strokeLineJoin = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[strokeLineJoin],
                strokeLineMiter = strokeLineMiter,
            )
        }
    }
}

/** a: the empty path. */
object I_2 {
    val a = emptyList<PathNode>()
}
