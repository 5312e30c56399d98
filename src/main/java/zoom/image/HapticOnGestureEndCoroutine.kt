/*
 * Marks the gesture as finished. If the content rests at its bounds, it plays a haptic tick and
 * settles the state; unlike the fling path, it moves nothing otherwise.
 */
package zoom.image

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState

suspend fun hapticOnGestureEndCoroutine(zoomableState: ZoomableState, view: View, isGestureActive: MutableState<Boolean>) {
    isGestureActive.value = false
    if (zoomableState.isAtBounds()) {
        val feedback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.GESTURE_END else HapticFeedbackConstants.CONTEXT_CLICK
        view.performHapticFeedback(feedback)
        zoomableState.settle()
    }
}
