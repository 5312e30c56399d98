/*
 * Turns a no-argument callback into a launch of hapticOnGestureEndCoroutine in the given scope,
 * with the captured state, view and gesture flag, so the caller never waits for it.
 */
package zoom.image

import android.view.View
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLambda0(
    private val scope: CoroutineScope,
    private val state: ZoomableState,
    private val view: View,
    private val isGestureActive: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            hapticOnGestureEndCoroutine(state, view, isGestureActive)
        }
    }
}
