// Stands in for Compose's Color under its minified name: its companion holds the colours that the code reads, b black;
// b(alpha, color) is a packed colour with another alpha; h transparent.
package Y0

import androidx.compose.ui.graphics.Color

class v_2 {
    companion object {
        val b = Color.Black

        /** White, packed. */
        @JvmField val c = Color.White.value.toLong()

        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** Transparent, packed. */
        @JvmField val h = Color.Transparent.value.toLong()
    }
}
