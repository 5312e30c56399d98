/*
 * A suspending settle callback that takes a velocity. Kind 0 reads its settle config from a
 * DraggableHost and any other kind from a ScrollableHost. It passes target, velocity, curve and
 * decay to MotionSpec.animate.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class SuspendFloatUpdate(
    val kind: Int,
    val state: Any?,
) : suspend CoroutineScope.(Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        when (kind) {
            0 -> {
                val config = (state as DraggableHost).settleConfig
                MotionSpec.animate(config.target, velocity, config.curve, config.decay)
            }
            else -> {
                val config = (state as ScrollableHost).settleConfig
                MotionSpec.animate(config.target, velocity, config.curve, config.decay)
            }
        }
    }
}
