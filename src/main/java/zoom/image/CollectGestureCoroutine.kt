/*
 * Suspends inside detectTapGestures for as long as the pointer input scope runs, sending presses
 * to GestureCallback and taps to ContentLambda.
 */
package zoom.image

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.lambdas.GestureCallback
import app.state.ContentLambda

suspend fun collectGestureCoroutine(
    pointerInputScope: PointerInputScope,
    zoomableState: ZoomableState,
    isGestureActive: MutableState<Boolean>,
    lastOffset: MutableState<Offset?>,
) {
    pointerInputScope.detectTapGestures(
        onDoubleTap = NoOpOffsetLambda,
        onLongPress = null,
        onPress = GestureCallback(zoomableState),
        onTap = ContentLambda(isGestureActive, lastOffset),
    )
}
