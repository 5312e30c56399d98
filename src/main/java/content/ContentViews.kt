package content

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.reactions.RenderCoroutine
import app.chat2.ChannelRepository
import app.chat2.containsOnlyForbiddenChars
import app.brand.UriStringUtils
import app.chat.ui.ComposeHelpers
import app.data.AutumnResource
import app.data.ChatMessage
import app.data.Embed
import app.media.MediaImage
import app.media.ui.MediaPreview
import app.ratelimit.AppState
import app.storage.KeyValueStorage
import app.ui.actions.loadIdentityOptions
import chat.stoat.activities.media.ImageViewActivity
import chat.stoat.activities.media.VideoViewActivity
import chat.stoat.ndk.AstNode
import common.CommonViews
import markdown.renderNode
import ulid.Ulid

/** A message's parts as the compiled code calls them: the message's row, its files and its embeds. */
object ContentViews {
    @JvmStatic
    fun itemRow(
        message: ChatMessage, onAuthorClick: () -> Unit, onReplyClick: () -> Unit, onLongClick: () -> Unit, grouped: Boolean,
        onClick: () -> Unit, onAddReaction: () -> Unit, p7: Boolean, p8: Any?, p9: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = run(composer) { MessageRow(message, onAuthorClick, { onReplyClick() }, onLongClick, grouped, onClick, onAddReaction) }

    /**
     * A message: its author's avatar, and their name (with its discriminator where the server's identity options show
     * it) and the time, which a run of one author's messages shows once ([grouped]); the messages it replies to; its
     * text as markdown; its files and its embeds. A tap on the name, on a quoted reply (with the id of the message it
     * quotes), on the message and a long press run the actions given.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MessageRow(
        message: ChatMessage, onAuthorClick: () -> Unit, onReplyClick: (String) -> Unit, onLongClick: () -> Unit, grouped: Boolean,
        onClick: () -> Unit, onAddReaction: () -> Unit,
    ) {
        val author = AppState.users[message.authorId]
        val context = LocalContext.current
        val showDiscriminator = remember { mutableStateOf(false) }
        val serverId = AppState.channels[message.channelId]?.serverId
        LaunchedEffect(serverId) { serverId?.let { loadIdentityOptions(it, KeyValueStorage(context), showDiscriminator, mutableStateOf(false)) } }
        val name = (author?.displayName ?: author?.username.orEmpty()) +
            if (showDiscriminator.value && author?.discriminator != null) "#" + author.discriminator else ""
        Row(
            Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(horizontal = 16.dp, vertical = 4.dp),
            Arrangement.spacedBy(8.dp),
        ) {
            if (grouped) Spacer(Modifier.width(32.dp))
            else Box(Modifier.clickable(onClick = onAuthorClick)) {
                CommonViews.userAvatar(name, message.authorId.orEmpty(), null, null, author?.avatar, null, 32f, 0f, null, null, null, currentComposer, 0, 0, 0)
            }
            Column(Modifier.weight(1f)) {
                message.replies.orEmpty().forEach { id ->
                    // A quoted message that no page loaded yet (many pages back), or that a Ready took from the cache, is fetched,
                    // to show its text.
                    LaunchedEffect(id, AppState.messageCache[id] == null) {
                        if (AppState.messageCache[id] == null) runCatching {
                            ChannelRepository.fetchMessages(message.channelId, 1, true, null, null, id).messages?.find { it.id == id }?.let { AppState.messageCache[id] = it }
                        }
                    }
                    Text("> " + AppState.messageCache[id]?.content.orEmpty(), Modifier.clickable { onReplyClick(id) }, style = MaterialTheme.typography.labelSmall)
                }
                if (!grouped) Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(name, Modifier.weight(1f, fill = false).clickable(onClick = onAuthorClick), style = MaterialTheme.typography.labelMedium)
                    ComposeHelpers.TimeLabel(Ulid.timestampOf(message.id.orEmpty()), currentComposer, 0)
                }
                MessageText(message.content)
                message.attachments.orEmpty().forEach { attachmentRow(it, null, 0f, currentComposer, 0) }
                message.embeds.orEmpty().forEach { embedView(it, currentComposer, 0) }
            }
        }
    }

    /**
     * A message's text as markdown, parsed through the first commit's RenderCoroutine and drawn by its renderNode; a
     * text of emojis alone (containsOnlyForbiddenChars) shows large.
     */
    @Composable
    private fun MessageText(content: String?) {
        val node = remember(content) { F0.h0_2(mutableStateOf<AstNode?>(null)) }
        LaunchedEffect(content) { RenderCoroutine(content, node)(this) }
        // The renderer scales the text style that it inherits, so the message's style is set here.
        val style = if (containsOnlyForbiddenChars(content.orEmpty())) MaterialTheme.typography.headlineLarge else MaterialTheme.typography.bodyMedium
        node.value?.let { ProvideTextStyle(style) { renderNode(it) } }
    }

    /**
     * A file: a sound plays in place, a picture shows (a tap opens it over the whole screen), other files show by name,
     * and a tap opens a video's viewer or the file's address in the system's view (as the first commit's SwitchLambda
     * kind 18 does).
     */
    @JvmStatic
    fun attachmentRow(file: AutumnResource, modifier: Modifier?, p2: Float, composer: Composer, changed: Int) = run(composer) {
        val type = file.contentType.orEmpty()
        val url = file.content
        val context = LocalContext.current
        if (url != null && type.startsWith("audio/")) {
            MediaPreview(url, file.filename.orEmpty(), type)
        } else if (url != null && type.startsWith("image/")) {
            val open = { context.startActivity(Intent(context, ImageViewActivity::class.java).putExtra("autumnResource", file)) }
            MediaImage(url, file.filename, (modifier ?: Modifier).size(120.dp).clickable(onClick = open), ContentScale.Fit)
        } else {
            val open = {
                context.startActivity(
                    if (type.startsWith("video/")) Intent(context, VideoViewActivity::class.java).putExtra("autumnResource", file)
                    else Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
            }
            Text(file.filename.orEmpty(), (modifier ?: Modifier).clickable(url != null, onClick = open), style = MaterialTheme.typography.labelSmall)
        }
    }

    /** A link preview or text embed: its title above its description, then the player of its special (a video or music). */
    @JvmStatic
    fun embedView(embed: Embed, composer: Composer, changed: Int) = run(composer) {
        Column {
            embed.title?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
            embed.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            embed.special?.let { UriStringUtils.specialEmbedContent(it) }
        }
    }

    private fun run(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
