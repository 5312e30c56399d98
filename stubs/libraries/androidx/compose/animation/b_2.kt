// Stands in for Compose animation's ColumnScope.AnimatedVisibility under its minified names: d(visible, modifier, enter,
// exit, label, content, composer, changed, defaults), with the Column receiver left out (slot 0 of changed), where the
// compiled-form content is an (AnimatedVisibilityScope, composer, changed) lambda and bits 1 to 4 of defaults leave out
// modifier, enter, exit and label, so that a banner slides open vertically.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun d(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val shown: @Composable () -> Unit = {
            AnimatedVisibility(
                visible, modifier ?: Modifier, enter ?: fadeIn() + expandVertically(), exit ?: fadeOut() + shrinkVertically(), label ?: "AnimatedVisibility",
            ) { content.invoke(this, F0.s_2.wrap(currentComposer), 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (shown as (Composer, Int) -> Unit)(composer, 0)
    }
}
