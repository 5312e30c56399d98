// Stands in for Compose's TextAlign constructor, minified: M1.k(3) is Center.
package M1

import androidx.compose.ui.text.style.TextAlign

fun k(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
