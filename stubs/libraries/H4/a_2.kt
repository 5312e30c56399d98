// Stands in for androidx.window's Bounds (internal to the library), minified: a, b, c, d the left, top, right and
// bottom of a rectangle.
package H4

import android.graphics.Rect

class a_2(rect: Rect) {
    @JvmField val a = rect.left
    @JvmField val b = rect.top
    @JvmField val c = rect.right
    @JvmField val d = rect.bottom
}
