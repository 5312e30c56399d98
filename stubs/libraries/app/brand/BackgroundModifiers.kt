// Stands in for Compose's clip modifier under an app name, as w7_2.a does under its minified one.
package app.brand

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object BackgroundModifiers {
    @JvmStatic fun clipTo(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}
