// Stands in for graphics-shapes' float pi and its conversion of a radius and an angle (radians) to a point, a packed
// offset as compiled code holds it, under invented names.
package polygon

import geometry.Offsets
import kotlin.math.cos
import kotlin.math.sin

object PolygonMath {
    const val FLOAT_PI = Math.PI.toFloat()

    @JvmStatic
    fun radialToCartesian(radius: Float, angle: Float): Long = Offsets.pack(radius * cos(angle), radius * sin(angle))
}
