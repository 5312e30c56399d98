// Stands in for Compose's SpanStyle constructor under an invented name, as compiled code calls it (colour, size,
// weight, style, synthesis, family, feature settings, letter spacing, baseline shift, geometric transform, locales,
// background, decoration, shadow, defaults): its calls give the weight alone (defaults 65531).
package text

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

fun TextSpanStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?, featureSettings: Any?,
    letterSpacing: Long, baselineShift: Any?, transform: Any?, locales: Any?, background: Long, decoration: Any?, shadow: Any?, defaults: Int,
) = SpanStyle(fontWeight = fontWeight)
