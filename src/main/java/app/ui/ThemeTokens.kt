package app.ui

import androidx.compose.ui.text.TextStyle

/** The app's text styles: six headings, six body styles and three labels. */
data class ThemeTokens(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val body4: TextStyle,
    val body5: TextStyle,
    val body6: TextStyle,
    val label1: TextStyle,
    val label2: TextStyle,
    val label3: TextStyle,
)
