// Stands in for material3's NavigationBarDefaults under a minified name: a is its window insets.
package A0

import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.runtime.Composable

object z4 {
    @Composable
    fun a() = NavigationBarDefaults.windowInsets
}
