// Stands in for Compose's FontVariation under the name that the theme's typography uses: a variable font's weight
// and slant axes, and its width axis at the normal width (defaultSetting).
package app.brand

import androidx.compose.ui.text.font.FontVariation

object ImageEditViewModel {
    fun weight(value: Int): FontVariation.Setting = FontVariation.weight(value)

    fun slant(value: Float): FontVariation.Setting = FontVariation.slant(value)

    fun defaultSetting(): FontVariation.Setting = FontVariation.width(100f)
}
