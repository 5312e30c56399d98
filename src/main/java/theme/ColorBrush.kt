package theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A brush that paints one colour. */
fun colorBrush(color: Color): Brush = SolidColor(color)
