package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The program's theme: the colours of the chosen theme ([quotePlacement]), light or dark as the system is
 * ([systemUiLevel]) where the theme follows it, with the accent colour ([savedSkin]), if one is chosen, as the primary.
 */
@Composable
fun AppTheme(quotePlacement: ThemeMode, systemUiLevel: Boolean, savedSkin: Color?, content: @Composable () -> Unit) {
    val colors = ThemeSettings.colors(quotePlacement, systemUiLevel)
    MaterialTheme(if (savedSkin == null) colors else colors.copy(primary = savedSkin), content = content)
}
