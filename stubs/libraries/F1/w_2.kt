// Stands in for the font weights of Compose's FontWeight companion, minified.
package F1

import androidx.compose.ui.text.font.FontWeight

object w_2 {
    @JvmField val z = FontWeight.ExtraLight
    @JvmField val C = FontWeight.Light
    @JvmField val H = FontWeight.Normal
    @JvmField val L = FontWeight.Medium
    @JvmField val Q = FontWeight.Bold
    @JvmField val Y = FontWeight.Black
}
