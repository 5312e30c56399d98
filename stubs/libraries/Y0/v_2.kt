// Stands in for Compose's Color under its minified name: its companion holds the colours that the code reads, b black.
package Y0

import androidx.compose.ui.graphics.Color

class v_2 {
    companion object {
        val b = Color.Black
    }
}
