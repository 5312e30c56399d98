// Stands in for Compose's Offset arithmetic on packed offsets under an invented name: plus, and the x and y of one.
package helpers

import geometry.Offsets

object OffsetMath {
    @JvmStatic
    fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun y(offset: Long): Float = Float.fromBits(offset.toInt())

    @JvmStatic
    fun plus(a: Long, b: Long): Long = Offsets.pack(x(a) + x(b), y(a) + y(b))
}
