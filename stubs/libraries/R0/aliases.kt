// Stands in for Compose UI's Modifier and Alignment under their minified names.
package R0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias s_2 = Modifier

/** The Modifier companion. */
object p_2 {
    @JvmField val c: Modifier = Modifier
}

object c_2 {
    @JvmField val a = Alignment.TopStart
    @JvmField val e = Alignment.Center
    @JvmField val h = Alignment.BottomCenter
    @JvmField val j = Alignment.Top
    @JvmField val k = Alignment.CenterVertically
    @JvmField val m = Alignment.Start
    @JvmField val n = Alignment.CenterHorizontally
}
