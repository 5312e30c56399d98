/*
 * Builds a Path once from the polygon's cubic segments. For each outline request, it copies that
 * path into a per-size path, scales it by the layout width and height, and moves its bounds centre
 * to the layout centre.
 */
package app.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.graphics.shapes.RoundedPolygon

/**
 * Shape that draws the outline of a [RoundedPolygon] scaled to the layout size
 * and centred in it.
 */
class ShapePath(shape: RoundedPolygon) : Shape {
    val path: Path = Path()
    var cacheKey = Size.Unspecified
    var cachedPath: Path? = null

    init {
        val androidPath = path.asAndroidPath()
        val points = shape.cubics
        var firstSegment = true
        // Only the first segment gets a moveTo to its start anchor; each later cubic continues
        // from the previous end point, and close joins the last point back to the start.
        path.reset()
        for (idx in points.indices) {
            val seg = points[idx]
            if (firstSegment) {
                androidPath.moveTo(seg.anchor0X, seg.anchor0Y)
                firstSegment = false
            }
            androidPath.cubicTo(
                seg.control0X,
                seg.control0Y,
                seg.control1X,
                seg.control1Y,
                seg.anchor1X,
                seg.anchor1Y
            )
        }
        androidPath.close()
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val reused = cachedPath
        // The same size reuses the cached Path after a reset; a new size allocates a fresh Path
        // and records the size as the key.
        if (size == cacheKey && reused != null) {
            reused.reset()
        } else {
            cacheKey = size
            cachedPath = Path()
        }
        val target = cachedPath!!
        target.addPath(path)
        val matrix = Matrix()
        // Scales coordinates directly by the layout size, e.g. a polygon x of 0.5 on a 200-wide
        // layout maps to 100.
        matrix.scale(size.width, size.height)
        target.transform(matrix)
        // Centring uses the transformed bounds, so the shape is centred in the layout even when
        // the polygon is not centred on its own origin.
        target.translate(size.center - target.getBounds().center)
        return Outline.Generic(target)
    }
}
