// Stands in for Compose foundation's Arrangement, minified: a Start, c Top, e Center, g spacedBy.
package h0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object j {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
