// Stands in for Compose's sp under an invented name: a size in sp as compiled code holds a TextUnit (packed: the unit,
// 1 for sp, in the upper half, the value's float bits in the lower).
package helpers

object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}
