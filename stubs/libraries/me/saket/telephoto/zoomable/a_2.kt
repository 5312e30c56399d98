// Stands in for telephoto's ZoomableImage under a minified name, as compiled code calls it (source, modifier, state,
// alignment, content scale, composer, changed).
package me.saket.telephoto.zoomable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.state.runComposable

object a_2 {
    @JvmStatic
    fun a(source: ZoomableImageSource, modifier: Modifier, state: ZoomableImageState, alignment: Alignment, contentScale: ContentScale, composer: Composer, changed: Int) =
        runComposable(composer) { ZoomableImage(source, null, modifier, state, alignment = alignment, contentScale = contentScale) }
}
