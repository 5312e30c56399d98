package common

import android.icu.text.BreakIterator
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.brand.avatarUrl
import app.common.PresenceStatus
import app.data.AutumnResource
import app.data.User
import app.media.MediaImage

/** The views that many screens share, as the compiled code calls them: avatars, presence, dividers and pictures. */
object CommonViews {
    /**
     * A user's avatar, [size] dp wide, with a modifier ([modifier]) and in a shape ([shape]; round where none is given):
     * their picture, or the server's default one for them.
     */
    @JvmStatic
    fun userAvatar(
        name: String, userId: String, modifier: Any?, presence: PresenceStatus?, avatar: AutumnResource?, url: String?,
        size: Float, p7: Float, shape: Any?, p9: Any?, p10: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = run(composer) {
        val shown = avatar?.content ?: url ?: avatarUrl(User(id = userId))
        MediaImage(shown, name, (modifier as Modifier? ?: Modifier).size(size.dp).clip(shape as Shape? ?: CircleShape), ContentScale.Crop)
    }

    /** A group's icon, round, [size] dp wide, or the first letter of its name while it has none. */
    @JvmStatic
    fun groupAvatar(name: String, p1: Any?, icon: AutumnResource?, size: Float, p4: Any?, composer: Composer, changed: Int, defaults: Int) =
        run(composer) {
            val url = icon?.content
            if (url != null) {
                MediaImage(url, name, Modifier.size(size.dp).clip(CircleShape), ContentScale.Crop)
            } else {
                Box(Modifier.size(size.dp).clip(CircleShape).background(MaterialTheme.colorScheme.secondaryContainer), Alignment.Center) {
                    Text(name.take(BreakIterator.getCharacterInstance().apply { setText(name) }.next().coerceAtLeast(0)))
                }
            }
        }

    /** The presence that a dot shows: what the user chose while they are online, else offline. */
    @JvmStatic
    fun presenceState(presence: String?, online: Boolean): PresenceStatus = when {
        !online || presence == "Invisible" -> PresenceStatus.Offline
        presence == "Idle" -> PresenceStatus.Idle
        presence == "Busy" -> PresenceStatus.Dnd
        presence == "Focus" -> PresenceStatus.Focus
        else -> PresenceStatus.Online
    }

    /** A round dot, [size] dp wide, in the colour of a presence. */
    @JvmStatic
    fun presenceDot(state: PresenceStatus, size: Float, composer: Composer, changed: Int) = run(composer) {
        val colors = MaterialTheme.colorScheme
        val color = when (state) {
            PresenceStatus.Online -> colors.primary
            PresenceStatus.Idle -> colors.tertiary
            PresenceStatus.Dnd -> colors.error
            PresenceStatus.Focus -> colors.secondary
            PresenceStatus.Offline -> colors.outline
        }
        Box(Modifier.size(size.dp).clip(CircleShape).background(color))
    }

    /** A divider beside what follows it in a row; a thickness of 0 is a hairline. */
    @JvmStatic
    fun divider(thickness: Float, composer: Composer, changed: Int) = run(composer) { VerticalDivider(thickness = thickness.dp) }

    /** A picture fetched from [url], scaled into the modifier's bounds as [scale] says. */
    @JvmStatic
    fun remoteImage(
        url: String, contentDescription: String?, modifier: Modifier, scale: ContentScale, p4: Int, p5: Int, p6: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = run(composer) { MediaImage(url, contentDescription, modifier, scale) }

    private fun run(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
