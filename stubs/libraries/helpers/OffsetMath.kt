// Stands in for Compose's Offset arithmetic on packed offsets under an invented name: plus, and the x and y of one.
package helpers

import androidx.compose.ui.geometry.Offset

object OffsetMath {
    @JvmStatic
    fun x(offset: Long): Float = Offset(offset).x

    @JvmStatic
    fun y(offset: Long): Float = Offset(offset).y

    @JvmStatic
    fun plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue
}
