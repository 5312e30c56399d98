// Stands in for Compose's sp under the name that the theme's typography uses: a text size in scaled pixels.
package app.brand

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object ColorUtils {
    fun sp(value: Int): TextUnit = value.sp
}
