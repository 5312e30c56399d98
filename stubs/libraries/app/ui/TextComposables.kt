// Stands in for material3's Text under an invented readable name, as the compiled code calls it (as A0.j8_2.b), but
// with the font size either packed or a TextUnit (which then goes into the style) and the alignment a TextAlign.
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object TextComposables {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Any, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val size = fontSize as? TextUnit
        A0.j8_2.b(
            text, modifier, color, autoSize, size?.let { 0L } ?: fontSize as Long, fontStyle, fontWeight, fontFamily,
            letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            size?.let { style?.copy(fontSize = it) } ?: style, composer, changed, changed1, size?.let { defaults or 16 } ?: defaults,
        )
    }
}
