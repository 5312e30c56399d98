package app.chat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.brand.avatarUrl
import app.brand.gifPicker
import app.chat.reactions.AttachmentList
import app.chat.reactions.RenderCoroutine
import app.data.ChatMessage
import app.data.User
import app.data.UserProfile
import app.emoji.picker.EmojiPicker
import app.feedback.ui.ReportDialog
import app.gifapi.MediaItem
import app.media.MediaImage
import app.media.ui.AttachmentPicker
import app.media.ui.MediaPreview
import app.shared.ListProvider
import app.ratelimit.AppState
import app.ui.actions.LoadStateLambda
import app.ui.actions.loadIdentityOptions
import app.upload.FileArgs
import app.upload.cacheCopy
import chat.stoat.R
import chat.stoat.activities.media.ImageViewActivity
import chat.stoat.ndk.AstNode
import emojidata.PickerServerEmote
import events.ChannelEventBus
import events.MessageEvent
import events.ReplyRequest
import io.ktor.http.ContentType
import io.ktor.http.defaultForFilePath
import java.io.File
import kotlinx.coroutines.launch
import markdown.renderNode
import app.state.Composer
import app.state.runComposable
import app.ui.actions.ChannelItem
import app.store.ChannelStore

/**
 * A channel's screen in its plainest form: its timeline, newest message at the bottom, each with its author's avatar
 * and name (a tap shows their profile) and its text as markdown, and a field to write a message (which tells the
 * others that one is typing, and shows who else is), with files picked through AttachmentPicker, emojis through
 * EmojiPicker or a GIF through gifPicker; the top bar opens the channel's info; a tap on a message replies to it, a
 * long press reports another's message or edits one's own. The timeline loads through ChannelMessagesLoader (older
 * pages as it is scrolled up) and follows the socket through ConversationLoader.
 */
/**
 * ImageDelegate's call: the channel's screen, whose info opens through the first commit's ChannelItem (a navigation
 * request that the root content follows).
 */
fun ChatInput(
    channelId: String,
    replyingTo: Any?,
    editingMessage: Any?,
    clickable: () -> Unit,
    isEnabled: Boolean,
    isTextFieldFocused: Boolean,
    showEmojiPicker: Boolean,
    emojiPickerTarget: Any?,
    isLoadingEdit: Boolean,
    onNavigateBack: () -> Unit,
    showFormattingToolbar: Boolean,
    formattingToolbarState: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = runComposable(composer) {
    val scope = rememberCoroutineScope()
    ChatInput(channelId, onNavigateBack, { ChannelStore.channels[channelId]?.let { scope.launch { ChannelItem(it)(this) } } })
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ChatInput(channelId: String, onNavigateBack: () -> Unit, onOpenInfo: () -> Unit, viewModel: ChatViewModel = hiltViewModel()) {
    val scope = rememberCoroutineScope()
    // Read once a composition: the timeline, and its messages by id for the quoted replies.
    val timeline = viewModel.messages()
    val byId = timeline.associateBy { it.id }
    val reported = remember { mutableStateOf<ChatMessage?>(null) }
    val author = remember { mutableStateOf<User?>(null) }
    author.value?.let { UserSheet(it) { author.value = null } }
    val context = LocalContext.current
    val picking = remember { mutableStateOf(false) }
    val choosingGif = remember { mutableStateOf(false) }
    val choosingEmoji = remember { mutableStateOf(false) }
    // The server's identity options: with the discriminator shown, names read "name#0001".
    val showDiscriminator = remember { mutableStateOf(false) }
    val serverId = viewModel.currentChannel()?.serverId
    LaunchedEffect(serverId) { serverId?.let { loadIdentityOptions(it, viewModel.storage, showDiscriminator, mutableStateOf(false)) } }
    fun name(message: ChatMessage) = name(message, showDiscriminator.value)
    // The gallery and the file pickers hand back a file's address; the camera, a picture.
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.pendingAttachments.add(attachment(context, it)) }
    }
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { viewModel.pendingAttachments.add(attachment(context, it)) }
    }
    reported.value?.let { ReportDialog(it.id!!, 0, { reported.value = null }, it.takeIf { message -> message.authorId != AppState.userId }) }
    LaunchedEffect(channelId) {
        viewModel.channelId.value = channelId
        viewModel.setDraft(viewModel.storage.get("draftContent/$channelId").orEmpty(), isAutofill = true)
        ConversationLoader(viewModel)(this)
        ChannelStartLambda(this, viewModel).start()
        ChannelMessagesLoader(channelId, null, null, null, false, viewModel, false).load()
    }
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = { Text(viewModel.currentChannel()?.name.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                    }
                },
                actions = {
                    IconButton(onClick = onOpenInfo) {
                        Icon(Icons.Filled.Info, stringResource(R.string.channel_info))
                    }
                },
            )
        },
        bottomBar = {
            Column {
                // The messages that the one being written replies to; a tap on a message adds it.
                if (viewModel.replies.isNotEmpty()) {
                    val authors = viewModel.replies.mapNotNull { reply -> byId[reply.id]?.let { name(it) } }
                    Text(stringResource(R.string.replying_to, authors.joinToString()), Modifier.padding(horizontal = 16.dp))
                }
                // A long press on one's own message edits it: Send then replaces its text, and Delete removes it.
                viewModel.editingMessageId.value?.let { editing ->
                    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.editing_message), Modifier.weight(1f))
                        TextButton({ byId[editing]?.let(viewModel::deleteMessage); viewModel.stopEditing() }) { Text(stringResource(R.string.delete)) }
                        TextButton(viewModel::stopEditing) { Text(stringResource(R.string.cancel)) }
                    }
                }
                if (viewModel.typingUsers.isNotEmpty()) {
                    val typing = viewModel.typingUsers.map { AppState.users[it]?.username.orEmpty() }
                    Text(stringResource(R.string.typing, typing.joinToString()), Modifier.padding(horizontal = 16.dp))
                }
                // A tap flips a file's spoiler flag, as the first commit's attachment list does (StateUpdater kind 1); a bar
                // shows how far the files of the message being sent have gone up.
                val progress = viewModel.uploadProgress.value
                AttachmentList(viewModel.pendingAttachments, progress > 0f, progress, ListProvider(22)) { file ->
                    val pending = viewModel.pendingAttachments
                    pending[pending.indexOf(file)] = (file as FileArgs).withSpoiler(!file.spoiler)
                }
                if (picking.value) {
                    AttachmentPicker(
                        onOpenPhotoPicker = { picking.value = false; pickFile.launch("image/*") },
                        onOpenDocumentPicker = { picking.value = false; pickFile.launch("*/*") },
                        onOpenCamera = { picking.value = false; takePicture.launch(null) },
                        modifier = Modifier.height(96.dp),
                    )
                }
                // A chosen GIF goes at once, as a message of its address.
                if (choosingGif.value) {
                    Box(Modifier.height(320.dp)) {
                        gifPicker({ gif ->
                            choosingGif.value = false
                            scope.launch { viewModel.sendMessage((gif as MediaItem).url, viewModel.replies.map { it.id }) }
                        }, null, 0.dp)
                    }
                }
                // A chosen emoji is added to the text after a space; a server's own emoji as its id between colons.
                if (choosingEmoji.value) {
                    Box(Modifier.height(320.dp)) {
                        EmojiPicker { picked ->
                            val text = (picked as? PickerServerEmote)?.let { ":${it.emote.id}:" } ?: picked as String
                            viewModel.setDraft(viewModel.draft.value + " " + text)
                        }
                    }
                }
                Row(Modifier.fillMaxWidth().padding(8.dp)) {
                    // Nothing is uploaded while a message is being edited.
                    IconButton({ picking.value = !picking.value }, enabled = viewModel.editingMessageId.value == null) {
                        Icon(Icons.Filled.AttachFile, stringResource(R.string.attach))
                    }
                    TextButton({ choosingGif.value = !choosingGif.value }) { Text(stringResource(R.string.gifs)) }
                    TextButton({ choosingEmoji.value = !choosingEmoji.value }) { Text(stringResource(R.string.emoji)) }
                    // As the first commit's input has it: 2000 characters pass and 2001 are too long to send.
                    val tooLong = viewModel.draft.value.length > 2000
                    TextField(
                        value = viewModel.draft.value,
                        onValueChange = {
                            viewModel.setDraft(it)
                            scope.launch { viewModel.launchSocket() }
                        },
                        modifier = Modifier.weight(1f),
                        placeholder = { Text(stringResource(R.string.message)) },
                        isError = tooLong,
                    )
                    IconButton(
                        onClick = {
                            scope.launch {
                                if (viewModel.editingMessageId.value != null) viewModel.sendEdit()
                                else viewModel.sendMessage(viewModel.draft.value, viewModel.replies.map { it.id })
                            }
                        },
                        enabled = !tooLong && (viewModel.draft.value.isNotBlank() || viewModel.pendingAttachments.isNotEmpty()),
                    ) {
                        Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.send))
                    }
                }
            }
        },
    ) { padding ->
        // Scrolled up to the oldest message held, the timeline loads the page before it, until the channel's first.
        val list = rememberLazyListState()
        val atOldest = remember { derivedStateOf { list.layoutInfo.visibleItemsInfo.lastOrNull()?.index == list.layoutInfo.totalItemsCount - 1 } }
        LaunchedEffect(atOldest.value, timeline.size) {
            if (atOldest.value && viewModel.messagesLoaded.value && !viewModel.reachedOldest.value) {
                ChannelMessagesLoader(channelId, timeline.last().id, null, null, true, viewModel, false).load()
            }
        }
        // The timeline is kept newest first, so the list runs from the bottom up.
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), list, reverseLayout = true) {
            items(timeline) { message ->
                Column(
                    Modifier.fillMaxWidth()
                        .combinedClickable(
                            onLongClick = {
                                if (message.authorId == AppState.userId) scope.launch { ChannelEventBus.flow.emit(MessageEvent(message.id)) }
                                else reported.value = message
                            },
                            onClick = { scope.launch { ChannelEventBus.flow.emit(ReplyRequest(message.id)) } },
                        )
                        .padding(bottom = 8.dp),
                ) {
                    message.replies.orEmpty().forEach { id ->
                        Text("> " + byId[id]?.content.orEmpty(), style = MaterialTheme.typography.labelSmall)
                    }
                    // The author's avatar (or the server's default one), then the name, which a tap opens on their profile.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        MediaImage(avatarUrl(AppState.users[message.authorId]), null, Modifier.padding(end = 4.dp).size(20.dp).clip(CircleShape), ContentScale.Crop)
                        Text(name(message), Modifier.clickable { author.value = AppState.users[message.authorId] }, style = MaterialTheme.typography.labelMedium)
                    }
                    MessageContent(message.content.orEmpty())
                    // Sound and video play in place, a picture opens in the image viewer; other files show by name.
                    message.attachments.orEmpty().forEach { file ->
                        val type = file.contentType.orEmpty()
                        if (type.startsWith("audio/") || type.startsWith("video/")) {
                            MediaPreview(file.content!!, file.filename.orEmpty(), type)
                        } else if (type.startsWith("image/")) {
                            val open = { context.startActivity(Intent(context, ImageViewActivity::class.java).putExtra("autumnResource", file)) }
                            MediaImage(file.content!!, file.filename, Modifier.size(120.dp).clickable(onClick = open), ContentScale.Fit)
                        } else {
                            Text(file.filename.orEmpty(), style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }
}

/** A message's text as markdown, parsed through the first commit's RenderCoroutine and drawn by its renderNode. */
@Composable
private fun MessageContent(content: String) {
    val node = remember(content) { F0.h0_2(mutableStateOf<AstNode?>(null)) }
    LaunchedEffect(content) { RenderCoroutine(content, node)(this) }
    // The renderer scales the text style that it inherits, so the message's style is set here.
    node.value?.let { ProvideTextStyle(MaterialTheme.typography.bodyMedium) { renderNode(it) } }
}

/** A user's name and profile text, fetched when it opens (through the first commit's LoadStateLambda). */
@Composable
private fun UserSheet(user: User, onDismiss: () -> Unit) {
    val profile = remember(user) { mutableStateOf<UserProfile?>(null) }
    val notFound = remember(user) { mutableStateOf(false) }
    LaunchedEffect(user) { LoadStateLambda(user, profile, notFound)(this) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.close)) } },
        title = { Text(user.displayName ?: user.username.orEmpty()) },
        text = { Text(if (notFound.value) stringResource(R.string.user_not_found) else profile.value?.content.orEmpty()) },
    )
}

/** The timeline's messages, newest first. */
private fun ChatViewModel.messages(): List<ChatMessage> = messages.mapNotNull { entry ->
    when (entry) {
        is RegularMessage -> entry.message
        is ProspectiveMessage -> entry.message
        is FailedMessage -> entry.message
        is SystemMessage -> entry.message
        else -> null
    }
}

/** A picked file as an attachment, under its own name and type (known from its name when the picker does not say). */
private fun attachment(context: Context, uri: Uri): FileArgs {
    val file = context.cacheCopy(uri)
    return FileArgs(file, file.name, context.contentResolver.getType(uri) ?: ContentType.defaultForFilePath(file.name).toString(), false, uri.toString())
}

/** A picture from the camera as an attachment, saved as a PNG in the cache. */
private fun attachment(context: Context, picture: Bitmap): FileArgs {
    val file = File(context.cacheDir, "photo-${System.nanoTime()}.png")
    file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return FileArgs(file, file.name, "image/png", false, null)
}

private fun name(message: ChatMessage, withDiscriminator: Boolean): String = AppState.users[message.authorId].let { user ->
    (user?.displayName ?: user?.username.orEmpty()) + if (withDiscriminator && user?.discriminator != null) "#" + user.discriminator else ""
}
