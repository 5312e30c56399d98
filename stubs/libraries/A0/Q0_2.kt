// Stands in for material3's LocalContentColor, minified.
package A0

import androidx.compose.material3.LocalContentColor

object Q0_2 {
    @JvmField val a = LocalContentColor
}
