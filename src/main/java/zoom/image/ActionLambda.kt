/*
 * Adapts a velocity callback into a coroutine launch: each call starts hapticFeedbackCoroutine in
 * the given scope with the captured state, view and density, so the caller returns at once without
 * suspending.
 */
package zoom.image

import android.view.View
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLambda(
    private val scope: CoroutineScope,
    private val state: ZoomableState,
    private val view: View,
    private val density: Density,
) : (Velocity) -> Unit {
    override fun invoke(velocity: Velocity) {
        scope.launch {
            hapticFeedbackCoroutine(state, view, velocity, density)
        }
    }
}
