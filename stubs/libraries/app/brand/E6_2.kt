// Stands in for material-icons' KeyboardArrowRight getter, minified.
package app.brand

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

object E6_2 {
    @JvmStatic fun b() = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
