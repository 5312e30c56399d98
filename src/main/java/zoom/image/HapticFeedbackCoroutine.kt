/*
 * Ends a fling. When the content is already at its bounds, it plays a haptic tick and settles the
 * state. Otherwise it animates a fling from the current snapshot using the release velocity.
 */
package zoom.image

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity

suspend fun hapticFeedbackCoroutine(zoomableState: ZoomableState, view: View, velocity: Velocity, density: Density) {
    if (zoomableState.isAtBounds()) {
        // GESTURE_END exists only from API 30, so older versions fall back to CONTEXT_CLICK.
        val feedback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.GESTURE_END else HapticFeedbackConstants.CONTEXT_CLICK
        view.performHapticFeedback(feedback)
        zoomableState.settle()
    } else {
        val snapshot = zoomableState.snapshot()!!
        // Taking mutatorMutex lets this fling cancel a running mutation of equal or lower
        // priority.
        zoomableState.mutatorMutex.mutate(MutatePriority.UserInput) {
            animateFling(snapshot, velocity, density)
        }
    }
}
