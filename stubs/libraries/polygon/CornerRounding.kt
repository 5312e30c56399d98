// Stands in for graphics-shapes' CornerRounding(radius, smoothing) under an invented name, as compiled code calls it
// with a defaults mask (bit 1 leaves out the smoothing).
package polygon

fun CornerRounding(radius: Float, defaults: Int) = androidx.graphics.shapes.CornerRounding(radius)
