// Stands in for Compose's drawLayer, minified: draws a graphics layer in a draw scope.
package app.chat2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

object H2_2 {
    @JvmStatic fun a(scope: DrawScope, layer: GraphicsLayer) = scope.drawLayer(layer)
}
