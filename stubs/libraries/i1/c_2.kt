// Stands in for navigation-compose's DialogHost, minified.
package i1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.compose.DialogHost
import androidx.navigation.compose.DialogNavigator

object c_2 {
    @JvmStatic
    fun a(navigator: DialogNavigator, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { DialogHost(navigator) }
        // Ignores the changed flags and passes 0, unlike the library's DialogHost, which uses
        // them.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
