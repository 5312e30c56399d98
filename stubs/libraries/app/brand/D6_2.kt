// Stands in for material-icons' KeyboardArrowDown getter, minified.
package app.brand

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown

object D6_2 {
    @JvmStatic fun b() = Icons.Filled.KeyboardArrowDown
}
