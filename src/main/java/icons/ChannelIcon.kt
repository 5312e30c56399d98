/*
 * Picks the Material icon for each channel type and draws it in the given composition, with the
 * type's value as the icon's content description and the caller's modifier unless defaults says to
 * leave it out.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.data.ChannelType

/** The icon of a kind of channel (bit 1 of defaults leaves out the modifier). */
object ChannelIcon {
    @JvmStatic
    fun draw(type: ChannelType, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        // The when covers every ChannelType branch with no else, so a new type added to the enum
        // will not compile here until it gets an icon.
        val icon = when (type) {
            ChannelType.DirectMessage -> Icons.Filled.Person
            ChannelType.Group -> Icons.Filled.Group
            ChannelType.SavedMessages -> Icons.Filled.Notes
            ChannelType.TextChannel -> Icons.Filled.Tag
            ChannelType.VoiceChannel -> Icons.Filled.VolumeUp
        }
        // With defaults 2 the mask is nonzero and the plain Modifier is used; with defaults 0 the
        // given modifier is kept, and a null one also falls back to Modifier.
        val content: @Composable () -> Unit = { Icon(icon, type.value, modifier.takeIf { defaults and 2 == 0 } ?: Modifier) }
        // The lambda runs at once against the caller's composer with a changed value of 0, not the
        // caller's changed.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
