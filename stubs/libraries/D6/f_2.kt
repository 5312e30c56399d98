// Stands in for the font family that hidden passwords are set in.
package D6

import androidx.compose.ui.text.font.FontFamily

object f_2 {
    @JvmField val b: FontFamily = FontFamily.Monospace
}
