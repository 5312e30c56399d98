package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The font families that the settings' lists use. */
object AppFonts {
    /** The rows of the changelogs and experiments lists. */
    val listItem = FontFamily.Monospace
}
