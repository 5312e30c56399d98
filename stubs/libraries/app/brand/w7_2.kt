// Stands in for Compose's clip modifier, minified.
package app.brand

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object w7_2 {
    @JvmStatic fun a(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}
