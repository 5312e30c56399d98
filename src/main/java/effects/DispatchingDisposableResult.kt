package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Shared implementation of several effects' clean-ups; [index] selects which one runs when the effect leaves and
 * [target] is the value it captured. Kind 20 releases a media player, which must not be used after; no other kind is
 * known here, and any other index throws.
 */
class DispatchingDisposableResult(@JvmField val target: Any?, @JvmField val index: Int) : DisposableEffectResult {
    override fun dispose() {
        when (index) {
            20 -> (target as ExoPlayer).release()
            else -> throw IllegalArgumentException("No clean-up of kind $index")
        }
    }
}
