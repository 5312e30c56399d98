package content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.data.AutumnResource
import app.data.ChatMessage
import app.data.Embed
import app.media.MediaImage
import app.media.ui.MediaPreview
import app.ratelimit.AppState

/** A message's parts as the compiled code calls them: the message's row, its files and its embeds. */
object ContentViews {
    /** A message: its author's name above its text (its actions are not offered here). */
    @JvmStatic
    fun itemRow(
        message: ChatMessage, firstAction: () -> Unit, secondAction: () -> Unit, thirdAction: () -> Unit, p4: Boolean,
        fourthAction: () -> Unit, fifthAction: () -> Unit, p7: Boolean, p8: Any?, p9: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = run(composer) {
        val author = AppState.users[message.authorId]
        Column {
            Text(author?.displayName ?: author?.username.orEmpty(), style = MaterialTheme.typography.labelMedium)
            Text(message.content.orEmpty())
        }
    }

    /** A file: sound and video play in place, a picture shows, other files show by name. */
    @JvmStatic
    fun attachmentRow(file: AutumnResource, modifier: Modifier?, p2: Float, composer: Composer, changed: Int) = run(composer) {
        val type = file.contentType.orEmpty()
        val url = file.content
        if (url != null && (type.startsWith("audio/") || type.startsWith("video/"))) {
            MediaPreview(url, file.filename.orEmpty(), type)
        } else if (url != null && type.startsWith("image/")) {
            MediaImage(url, file.filename, (modifier ?: Modifier).size(120.dp), ContentScale.Fit)
        } else {
            Text(file.filename.orEmpty(), modifier ?: Modifier, style = MaterialTheme.typography.labelSmall)
        }
    }

    /** A link preview or text embed: its title above its description. */
    @JvmStatic
    fun embedView(embed: Embed, composer: Composer, changed: Int) = run(composer) {
        Column {
            embed.title?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
            embed.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }

    private fun run(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
