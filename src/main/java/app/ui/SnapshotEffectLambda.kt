/*
 * Suspend block that collects every interaction from the source and hands each one to a
 * StateUpdater2 built with the given object and 2.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

class SnapshotEffectLambda(
    private val delta: MutableInteractionSource,
    private val animatable: P0.s_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delta.interactions.collect(StateUpdater2(animatable, 2))
    }
}
