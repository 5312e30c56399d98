// Stands in for Compose animation's AnimatedVisibility under its minified name (d), run with the compiled-form code's
// composer; its content is a compiled-form lambda of the visibility's scope.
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
        val body: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier) { content(this, F0.s_2.wrap(currentComposer), 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
