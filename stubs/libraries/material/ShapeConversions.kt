// Stands in for material3's conversion of a graphics-shapes polygon to a Shape (RoundedPolygon.toShape) under an
// invented name: the polygon, normalized to the unit square, scaled to the size of what it clips.
package material

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asComposePath
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.toPath

object ShapeConversions {
    @JvmStatic
    fun toShape(polygon: RoundedPolygon, composer: Composer): Shape = GenericShape { size, _ ->
        val path = polygon.toPath().asComposePath()
        path.transform(Matrix().apply { scale(size.width, size.height) })
        addPath(path)
    }
}
