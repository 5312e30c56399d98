// Stands in for material3's top app bars under a minified name, as source-level calls name them: d TopAppBar,
// a CenterAlignedTopAppBar (title, navigation icon and window insets given; the rest keep the library's defaults).
package A0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

object E_2 {
    @Composable
    fun d(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, windowInsets: WindowInsets) =
        TopAppBar(title = title, navigationIcon = navigationIcon, windowInsets = windowInsets)

    @Composable
    fun a(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, windowInsets: WindowInsets) =
        CenterAlignedTopAppBar(title = title, navigationIcon = navigationIcon, windowInsets = windowInsets)
}
