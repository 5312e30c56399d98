// Stands in for material3's Icon under an invented readable name: ImageIcon draws a Painter (as A0.W2_2.a).
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconComposables {
    @JvmStatic
    fun ImageIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        A0.W2_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults)
}
