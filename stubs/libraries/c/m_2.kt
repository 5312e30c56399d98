// Stands in for androidx.activity's default scrims of the navigation bar (EdgeToEdge) under their minified names.
package c

import android.graphics.Color

object m_2 {
    val a = Color.argb(0xe6, 0xff, 0xff, 0xff)
    val b = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}
