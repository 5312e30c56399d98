// Stands in for Compose's Int.sp, minified: a size in sp in its packed form (the unit in the upper half, the float's
// bits in the lower), as the compiled Text calls take it.
package app.brand

object d6_2 {
    @JvmStatic fun f(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}
