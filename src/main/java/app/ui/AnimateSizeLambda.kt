/*
 * Suspend block that animates the given Animatable to Dp(targetSize), reading the animation spec
 * from the modifier's targetSizeHolder only when the block runs.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class AnimateSizeLambda(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val targetSize: Float,
    private val modif: AnimatedSizeModifier,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(Dp(targetSize), modif.targetSizeHolder)
    }
}
