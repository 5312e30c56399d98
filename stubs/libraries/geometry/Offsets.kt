// Stands in for Compose's Offset under an invented name: pack gives an offset as compiled code holds it (its packed
// value).
package geometry

import androidx.compose.ui.geometry.Offset

object Offsets {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = Offset(x, y).packedValue
}
