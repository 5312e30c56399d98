// Stands in for material3's Text under an invented name: text is Text(String) as A0.j8_2.b takes it; annotatedText is
// Text(AnnotatedString), of whose arguments its calls give the text, the modifier, the most lines and an autoSize.
package material

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.state.runComposable

object AppText {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = A0.j8_2.b(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    @JvmStatic
    fun annotatedText(
        text: AnnotatedString, modifier: Modifier, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer) {
        val lines = if (maxLines > 0) maxLines else Int.MAX_VALUE
        // A text given an autoSize draws through foundation's, which takes one, in Text's style.
        if (autoSize is TextAutoSize) BasicText(text, modifier, LocalTextStyle.current.merge(color = LocalContentColor.current), maxLines = lines, autoSize = autoSize)
        else Text(text, modifier, maxLines = lines)
    }
}
