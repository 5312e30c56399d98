// Stands in for material3's LocalContentColor under its minified name (Q0_2.a).
package A0

import androidx.compose.material3.LocalContentColor

object Q0_2 {
    @JvmField val a = LocalContentColor
}
