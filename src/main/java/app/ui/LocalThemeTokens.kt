package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.theme.TypographyDefaults

/** The app's text styles where a screen reads them; none is provided over the screens, so they are the light set. */
object LocalThemeTokens {
    @JvmField val local = staticCompositionLocalOf { TypographyDefaults.lightTextStyles }
}
