// Stands in for material3's ScaffoldDefaults under a minified name: g is the content's window insets.
package B0

import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable

object l0_2 {
    @Composable
    fun g() = ScaffoldDefaults.contentWindowInsets
}
