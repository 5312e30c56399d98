// Stands in for Compose's graphics helpers, minified: t converts an Android Rect to a Compose Rect; a the
// RectangleShape.
package Y0

import android.graphics.Rect
import androidx.compose.ui.graphics.toComposeRect

object M_2 {
    @JvmStatic fun t(rect: Rect) = rect.toComposeRect()

    @JvmField val a = androidx.compose.ui.graphics.RectangleShape
}
