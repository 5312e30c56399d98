// Stands in for Compose foundation's size modifiers, minified (sizes in dp as floats): c fillMaxSize (and, as a field,
// fillMaxSize's whole-size modifier), d fillMaxWidth, f height, o and k size, s width, a size(width, height), h heightIn
// (bit 0 of defaults leaves out min, bit 1 max).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun o(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun s(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun a(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun h(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier = modifier.heightIn(
        if (defaults and 1 != 0) Dp.Unspecified else min.dp,
        if (defaults and 2 != 0) Dp.Unspecified else max.dp,
    )

    @JvmStatic fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
