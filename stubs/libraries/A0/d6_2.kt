// Stands in for material3's LocalShapes (internal to the library), minified.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A0

import androidx.compose.material3.LocalShapes

object d6_2 {
    @JvmField val a = LocalShapes
}
