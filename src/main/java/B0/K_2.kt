package B0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Kind 20: a scrim over a server's banner, darker toward its foot, that keeps the name over it readable. */
class K_2(private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) =
        scope.drawRect(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.2f), Color.Black.copy(alpha = 0.6f))))
}
