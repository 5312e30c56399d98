// Stands in for foundation's Image(painter) under an invented name, as compiled code calls it (painter, description,
// modifier, alignment, content scale, alpha, colour filter, composer, changed, defaults; only the first three are given
// at its calls).
package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.state.runComposable

object Images {
    @JvmStatic
    fun image(
        painter: Painter, description: String?, modifier: Modifier, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer) { Image(painter, description, modifier) }
}
