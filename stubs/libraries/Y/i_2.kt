// Stands in for Compose animation's animate*AsState, minified: a a Dp value (in dp as a float), b a Float value.
package Y

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object i_2 {
    @JvmStatic
    fun a(target: Float, spec: AnimationSpec<Dp>, label: String?, composer: Composer, changed: Int, defaults: Int): State<Dp> {
        // Ignores changed and defaults: spec is used even where defaults marks it left out, unlike
        // the library.
        val content: @Composable () -> State<Dp> = { animateDpAsState(target.dp, spec, label ?: "DpAnimation") }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> State<Dp>)(composer, 0)
    }

    @JvmStatic
    fun b(target: Float, spec: AnimationSpec<Float>, label: String?, composer: Composer, changed: Int, defaults: Int): State<Float> {
        val content: @Composable () -> State<Float> = { animateFloatAsState(target, spec, label = label ?: "FloatAnimation") }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> State<Float>)(composer, 0)
    }
}
