package app.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.data.FontSelector
import app.ui.type.FontType

/** The colours of the chosen theme and the text styles, which the screens read through MaterialTheme. */
object ThemeSettings {
    @Composable
    fun colors(theme: ThemeMode = FontSelector.themeState.value, dark: Boolean = isSystemInDarkTheme()): ColorScheme {
        return when (theme) {
            ThemeMode.Default -> darkColorScheme()
            ThemeMode.Light -> lightColorScheme()
            ThemeMode.Amoled -> darkColorScheme(background = Color.Black, surface = Color.Black)
            // Material's own colours, light or dark as the system is.
            ThemeMode.None -> if (dark) darkColorScheme() else lightColorScheme()
            // The wallpaper's colours, where the system has them (Android 12 on).
            ThemeMode.M3Dynamic -> when {
                Build.VERSION.SDK_INT < 31 -> if (dark) darkColorScheme() else lightColorScheme()
                dark -> dynamicDarkColorScheme(LocalContext.current)
                else -> dynamicLightColorScheme(LocalContext.current)
            }
        }
    }

    /**
     * TypographyDefaults' text styles as Material's: on a Pixel the variable family (darkTextStyles), else the static
     * one (lightTextStyles).
     */
    fun typography(): Typography = with(
        if (TypographyDefaults.getFontFamily() == FontType.GoogleSansFlex) TypographyDefaults.darkTextStyles else TypographyDefaults.lightTextStyles
    ) {
        Typography(h1, h2, h3, h4, h5, h6, body1, body2, body3, bodyLarge = label1, bodyMedium = label2, bodySmall = label3,
            labelLarge = body4, labelMedium = body5, labelSmall = body6)
    }
}
