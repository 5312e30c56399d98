// Stands in for Compose foundation's padding modifiers, minified (in dp as floats): l all sides, m horizontal and
// vertical (n with bits of defaults leaving them out), o start/top/end/bottom, p the same with bit i of defaults leaving out the i-th side, k PaddingValues;
// d is aspectRatio (ratio, whether it matches the height constraints first); j offset, c PaddingValues of a top and a
// bottom.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset

object a_2 {
    @JvmStatic fun l(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
        if (defaults and 1 != 0) 0.dp else horizontal.dp,
        if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

    @JvmStatic fun k(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        fun side(bit: Int, value: Float) = if (defaults and (1 shl bit) != 0) 0.dp else value.dp
        return modifier.padding(side(0, start), side(1, top), side(2, end), side(3, bottom))
    }

    @JvmStatic fun d(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier = modifier.aspectRatio(ratio, matchHeightConstraintsFirst)

    /** offset(x, y), bit 0 of defaults leaving out x, bit 1 y. */
    @JvmStatic
    fun j(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier =
        modifier.offset(if (defaults and 1 != 0) 0.dp else x.dp, if (defaults and 2 != 0) 0.dp else y.dp)

    /** PaddingValues(top, bottom), bit 1 of defaults leaving out the top, bit 3 the bottom (start and end stay 0). */
    @JvmStatic
    fun c(top: Float, bottom: Float, defaults: Int): PaddingValues =
        PaddingValues(top = if (defaults and 2 != 0) 0.dp else top.dp, bottom = if (defaults and 8 != 0) 0.dp else bottom.dp)
}
