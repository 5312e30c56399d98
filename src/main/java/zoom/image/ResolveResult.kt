/*
 * Holds the result of resolving an image: an optional delegate and placeholder, plus a crossfade
 * that defaults to zero.
 */
package zoom.image

import androidx.compose.ui.graphics.painter.Painter
import kotlin.time.Duration

data class ResolveResult(
    val delegate: ImageDelegate? = null,
    val crossfadeDuration: Duration = Duration.ZERO,
    val placeholder: Painter? = null,
)
