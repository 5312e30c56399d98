// Stands in for Compose's font weights under invented names.
package font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    val REGULAR = FontWeight.Normal
    val EMPHASIZED = FontWeight.Medium
    val PROMINENT = FontWeight.Bold
    val HEADLINE = FontWeight.Black
}
