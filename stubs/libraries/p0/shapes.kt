// Stands in for Compose foundation's shapes, minified: h_2.a the CircleShape, a_2.a a corner-based shape's copy (bit i
// of defaults keeps the i-th corner of topStart, topEnd, bottomEnd, bottomStart), c_2 a corner size in dp.
package p0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

object h_2 {
    @JvmField val a = CircleShape
}

object a_2 {
    @JvmStatic
    fun a(shape: CornerBasedShape, topStart: CornerSize?, topEnd: CornerSize?, bottomEnd: CornerSize?, bottomStart: CornerSize?, defaults: Int) =
        shape.copy(
            if (defaults and 1 != 0) shape.topStart else topStart!!,
            if (defaults and 2 != 0) shape.topEnd else topEnd!!,
            if (defaults and 4 != 0) shape.bottomEnd else bottomEnd!!,
            if (defaults and 8 != 0) shape.bottomStart else bottomStart!!,
        )
}

fun c_2(size: Float): CornerSize = CornerSize(size.dp)
