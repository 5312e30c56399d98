// Stands in for Compose's font types under the names that the theme's typography uses: FontWeight, a FontFamily of
// a list of fonts (FontFamilyHolder) and a variable font's axis settings (VariationSettings).
package app.ui.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation

typealias FontWeight = androidx.compose.ui.text.font.FontWeight

fun FontFamilyHolder(fonts: List<Font>): FontFamily = FontFamily(fonts)

fun VariationSettings(vararg settings: FontVariation.Setting): FontVariation.Settings = FontVariation.Settings(*settings)
