// Stands in for Compose's Offset under an invented name: pack gives an offset as compiled code holds it (its packed
// value).
package geometry

object Offsets {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
