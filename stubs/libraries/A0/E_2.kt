// Stands in for material3's top app bars under their minified names, as the compiled-form code calls them: d TopAppBar
// (title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior, composer, changed,
// defaults; bit i of defaults leaves out the library's i-th parameter) and b LargeTopAppBar (title, modifier,
// navigationIcon, actions, collapsedHeight, expandedHeight, windowInsets, colors, scrollBehavior, composer, changed; a
// null or a zero height is the library's default). Their slots are the app's compiled lambdas, called with the
// composer wrapped. As source-level calls name them (title, navigation icon and window insets given; the rest keep the
// library's defaults): d TopAppBar, a CenterAlignedTopAppBar.
package A0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object E_2 {
    @JvmStatic
    fun d(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int, defaults: Int,
    ) = run(composer) {
        TopAppBar(
            slot(title), modifier ?: Modifier, slot(navigationIcon), rowSlot(actions),
            if (defaults and 16 != 0) TopAppBarDefaults.TopAppBarExpandedHeight else expandedHeight.dp,
            windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.topAppBarColors(), scrollBehavior,
        )
    }

    @JvmStatic
    fun b(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, collapsedHeight: Float, expandedHeight: Float,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int,
    ) = run(composer) {
        LargeTopAppBar(
            slot(title), modifier ?: Modifier, slot(navigationIcon), rowSlot(actions),
            height(collapsedHeight, TopAppBarDefaults.LargeAppBarCollapsedHeight), height(expandedHeight, TopAppBarDefaults.LargeAppBarExpandedHeight),
            windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.largeTopAppBarColors(), scrollBehavior,
        )
    }

    private fun height(height: Float, default: Dp) = if (height == 0f) default else height.dp

    private fun run(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun slot(content: Any?): @Composable () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>?)?.invoke(F0.s_2.wrap(currentComposer), 0)
    }

    private fun rowSlot(content: Any?): @Composable RowScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        (content as Function3<Any?, Any?, Any?, Any?>?)?.invoke(this, F0.s_2.wrap(currentComposer), 0)
    }

    @Composable
    fun d(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, windowInsets: WindowInsets) =
        TopAppBar(title = title, navigationIcon = navigationIcon, windowInsets = windowInsets)

    @Composable
    fun a(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, windowInsets: WindowInsets) =
        CenterAlignedTopAppBar(title = title, navigationIcon = navigationIcon, windowInsets = windowInsets)
}
