// Stands in for material3's Text under its minified names: a LocalTextStyle, b Text(String) as the compiled-form code
// calls it (text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign,
// lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults), where bit i of
// defaults marks the i-th parameter of the library's 18 (textDecoration and onTextLayout are not passed) as left out.
package A0

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object j8_2 {
    @JvmField
    val a = LocalTextStyle

    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val textOverflow = if (given(12) && overflow == 2) TextOverflow.Ellipsis else if (given(12) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip
        val lines = if (given(14)) maxLines else Int.MAX_VALUE
        val content: @Composable () -> Unit = {
            val textStyle = (style.takeIf { given(17) } ?: LocalTextStyle.current).merge(
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified,
                fontWeight = fontWeight,
                fontStyle = fontStyle as FontStyle?,
                fontFamily = fontFamily,
                letterSpacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
                textAlign = (textAlign as TextAlign?) ?: TextAlign.Unspecified,
                lineHeight = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
            )
            val wraps = if (given(13)) softWrap else true
            val leastLines = if (given(15)) minLines else 1
            val textModifier = modifier.takeIf { given(1) } ?: Modifier
            // This material3's Text takes no autoSize; a text that is given one draws through foundation's, in Text's style.
            if (given(3) && autoSize is TextAutoSize) BasicText(
                text, textModifier, textStyle.merge(color = textStyle.color.takeOrElse { LocalContentColor.current }),
                overflow = textOverflow, softWrap = wraps, maxLines = lines, minLines = leastLines, autoSize = autoSize,
            ) else Text(text, textModifier, overflow = textOverflow, softWrap = wraps, maxLines = lines, minLines = leastLines, style = textStyle)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A TextUnit from its packed form: the unit in the upper half (1 sp, 2 em), the float bits in the lower. */
    private fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
        1L -> Float.fromBits(packed.toInt()).sp
        2L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
