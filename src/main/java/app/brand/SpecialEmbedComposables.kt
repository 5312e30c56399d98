/*
 * Composes a video embed for a Special behind an on/off switch, and maps a protocol name to a
 * La.J_2 entry after lowercasing it. embedEnabledToggle holds the switch state and composes
 * specialVideoEmbed only while its content is enabled.
 */
package app.brand

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import app.auth.mfa.EmbedViewFactory
import app.data.Special
import app.ui.AppShapesLocal
import callbacks.DispatchingFunction

object SpecialEmbedComposables {
    @Composable
    fun specialVideoEmbed(special: Special) {
        val id = special.id
        // A Special without an id composes nothing.
        if (id == null) {
            return
        }
        val shape = AppShapesLocal.current.medium
        // 1280 is converted from pixels to dp with the current density, so the width is 1280
        // physical pixels and the 16:9 ratio makes the height 720.
        val modifier = BackgroundModifiers.clipTo(Modifier, shape)
            .width(with(LocalDensity.current) { 1280.toDp() })
            .aspectRatio(16f / 9f)
        val factory = remember { EmbedViewFactory(21) }
        val update = remember(special) { DispatchingFunction(special, 6) }
        AndroidView(factory = factory, modifier = modifier, update = { update(it) })
    }

    fun lookupProtocol(name: String): La.J_2 {
        var lowered = name
        var firstChanged = -1
        // Finds the first character that lowercasing changes, and if there is none the name itself
        // is used without copying.
        for (index in name.indices) {
            val ch = name[index]
            if (lowerAscii(ch) != ch) {
                firstChanged = index
                break
            }
        }
        if (firstChanged != -1) {
            val builder = StringBuilder(name.length)
            builder.append(name, 0, firstChanged)
            for (index in firstChanged..name.lastIndex) {
                builder.append(lowerAscii(name[index]))
            }
            lowered = builder.toString()
        }
        // Names missing from byName get a new entry, and "HTTP" is lowered to "http" before the
        // lookup.
        return La.J_2.byName[lowered] ?: La.J_2(lowered, 0)
    }

    // ASCII letters are shifted directly, other ASCII stays, the rest uses Character.toLowerCase
    private fun lowerAscii(ch: Char): Char = when {
        // 'A' is 65 and 'a' is 97, so adding 32 maps each uppercase letter onto its lowercase one.
        ch in 'A'..'Z' -> ch + 32
        ch.code in 0 until 128 -> ch
        else -> Character.toLowerCase(ch)
    }

    @Composable
    fun embedEnabledToggle(special: Special) {
        // The switch starts off each time this enters composition, since the state is only
        // remembered.
        val state = remember { mutableStateOf(false) }
        LabeledSwitch(checked = state.value, label = "embed enabled") { enabled ->
            Switch(checked = enabled, onCheckedChange = { state.value = it })
            if (enabled) {
                specialVideoEmbed(special)
            }
        }
    }
}
