package theme

import app.ui.theme.TypographyDefaults

/** The app's font families by use: display, the labels' letters. */
object AppFonts {
    val display get() = TypographyDefaults.labelTextItems
}
