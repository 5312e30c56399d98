// Stands in for Compose's LineHeightStyle, minified: i_2 builds one from an alignment and the trim's value
// (1 FirstLineTop, 16 LastLineBottom, 17 Both, else None); f_2.d is the centre alignment.
package M1

import androidx.compose.ui.text.style.LineHeightStyle

fun i_2(alignment: LineHeightStyle.Alignment, trim: Int) = LineHeightStyle(
    alignment,
    when (trim) {
        1 -> LineHeightStyle.Trim.FirstLineTop
        16 -> LineHeightStyle.Trim.LastLineBottom
        17 -> LineHeightStyle.Trim.Both
        else -> LineHeightStyle.Trim.None
    },
)

object f_2 {
    val d = LineHeightStyle.Alignment.Center
}
