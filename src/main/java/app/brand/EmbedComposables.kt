/*
 * Shows a fixed-size embedded Android view for a Special and parses query strings into names and
 * values. parseQuery cuts the string at each '&', remembers the first '=' of each piece and passes
 * that piece's index range to parseQueryPair, which trims it with trimStartIndex and trimEndIndex
 * before adding it to the builder.
 */
package app.brand

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.auth.mfa.EmbedViewFactory
import app.chat2.ChatTheme
import app.data.Special
import app.ui.AppShapesLocal
import app.data.FontSelector
import app.ui.ToggleLambda
import app.ui.theme.ThemeColors

object EmbedComposables {

    @Composable
    fun themedEmbed(special: Special) {
        val theme = FontSelector.quotePlacement()
        val dark = ThemeColors.isDark(theme, ChatTheme.current())
        val shape = AppShapesLocal.current.medium
        val modifier = BackgroundModifiers.clipTo(Modifier, shape).width(400.dp).height(450.dp)
        // The factory is remembered with no keys, so it is built once, while update is rebuilt
        // only when special or the dark flag changes.
        val factory = remember { EmbedViewFactory(20) }
        val update = remember(special, dark) { ToggleLambda(special, dark, 4) }
        AndroidView(factory = factory, modifier = modifier, update = update)
    }

    fun parseQueryPair(builder: La.E_2, query: String, start: Int, equalsIndex: Int, end: Int) {
        // Without '=' the trimmed piece becomes a name with no values, so " a " gives a, and a
        // piece that trims to nothing is dropped.
        if (equalsIndex == -1) {
            val nameStart = trimStartIndex(start, query, end)
            val nameEnd = trimEndIndex(nameStart, query, end)
            if (nameEnd > nameStart) {
                builder.appendAll(query.substring(nameStart, nameEnd), emptyList())
            }
        } else {
            val nameStart = trimStartIndex(start, query, equalsIndex)
            val nameEnd = trimEndIndex(nameStart, query, equalsIndex)
            if (nameEnd > nameStart) {
                val name = query.substring(nameStart, nameEnd)
                // The value may trim to empty, so "a = " adds a with value "", while "= b" is
                // dropped because its name is empty.
                val valueStart = trimStartIndex(equalsIndex + 1, query, end)
                val valueEnd = trimEndIndex(valueStart, query, end)
                val value = query.substring(valueStart, valueEnd)
                builder.append(name, value)
            }
        }
    }

    fun parseQuery(query: String): La.C_2 {
        val lastIndex = query.length - 1
        if (lastIndex < 0) {
            return La.B_2.Empty
        }
        val builder = La.E_2(6)
        var count = 0
        var index = 0
        var nameStart = 0
        var equalsIndex = -1
        while (true) {
            // at most 1000 parameters are read
            if (count == 1000) {
                break
            }
            val ch: Char = query.get(index)
            // Only the first '=' of a piece counts, so "a=b=c" yields name a and value "b=c".
            if (ch == '&') {
                parseQueryPair(builder, query, nameStart, equalsIndex, index)
                nameStart = index + 1
                count = count + 1
                equalsIndex = -1
            } else if (ch == '=' && equalsIndex == -1) {
                equalsIndex = index
            }
            if (index == lastIndex) {
                break
            }
            index = index + 1
        }
        // The last piece has no closing '&', so it is parsed here: "a=1&b" adds a=1 in the loop
        // and b here. This is skipped once 1000 pieces were read.
        if (count != 1000) {
            parseQueryPair(builder, query, nameStart, equalsIndex, query.length)
        }
        return builder.build()
    }

    fun trimEndIndex(start: Int, s: String, end: Int): Int {
        var index: Int = end
        // The result is an exclusive end that never drops below start.
        while (index > start && s.get(index - 1).isWhitespace()) {
            index--
        }
        return index
    }

    fun trimStartIndex(start: Int, s: String, end: Int): Int {
        var index: Int = start
        while (index < end && s.get(index).isWhitespace()) {
            index++
        }
        return index
    }
}
