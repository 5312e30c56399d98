/*
 * An offset callback that ignores its argument, for slots that need a non-null handler.
 */
package zoom.image

import androidx.compose.ui.geometry.Offset

object NoOpOffsetLambda : (Offset) -> Unit {
    override fun invoke(offset: Offset) { // No-op
    }
}
