/*
 * Holds the arguments of one ImageZoom call so the composer can invoke it again as a restart
 * lambda.
 */
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.brand.ImageZoom

/** Restarts [ImageZoom] with the arguments of its previous composition. */
class ContentInvoker(
    private val state: ImageZoomState,
    private val content: Modifier,
    private val weight: Float,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed to invoke are ignored; the lowest bit of the saved flags is set before
        // updateChangedFlags.
        ImageZoom(state, content, weight, composer, updateChangedFlags(changed or 1))
    }
}
