// Stands in for graphics-shapes' RoundedPolygon constructor (vertices, rounding, per-vertex rounding, centre) under an
// invented name.
package helpers

import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon

object PolygonFactory {
    @JvmStatic
    fun create(vertices: FloatArray, rounding: CornerRounding, perVertex: List<CornerRounding>?, centerX: Float, centerY: Float) =
        RoundedPolygon(vertices, rounding, perVertex, centerX, centerY)
}
