package app.chat

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.ui.DismissAndRunAction
import app.data.ChatMessage
import app.emoji.picker.EmojiPicker
import app.event.ChannelDeleteFrame
import app.feedback.ui.ReportDialog
import app.feedback.ui.pendingTokenUploader
import app.host.ActionReceiver
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.session.ResetEvent
import app.state.Composer
import app.state.runComposable
import app.ui.LambdaDispatcher
import app.ui.actions.ChannelItem
import app.ui.actions.ToastAction
import app.ui.markup.OpenChannelLinkTask
import app.upload.FileArgs
import app.upload.cacheCopy
import app.viewmodel.lambdas.DismissHandler
import chat.stoat.R
import emojidata.PickerServerEmote
import events.ChannelEventBus
import events.MessageEvent
import events.ReplyRequest
import io.ktor.http.ContentType
import io.ktor.http.defaultForFilePath
import java.io.File
import kotlinx.coroutines.launch
import app.store.ChannelStore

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

/**
 * A channel's screen: the skeleton that holds the state of the first commit's parts and hands them on. Its top bar
 * shows the channel (LambdaDispatcher kind 17; a tap opens its info); its body is AgeGateContent, the age gate or the
 * timeline with the input under it (ConnectContentLambda). The timeline loads older pages as it is scrolled up
 * (ActionLambda kinds 1 and 0), and follows the events socket; opened from a link to a message, it goes to that
 * message. A long press on a message opens its actions, each of which closes the sheet first (DismissAndRunAction):
 * reply, react, copy its text or link (one that a tap opens), and edit or delete one's own or report and block
 * another's; adding a reaction opens the emoji picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatInput(channelId: String, onNavigateBack: () -> Unit, onOpenInfo: () -> Unit, viewModel: ChatViewModel = hiltViewModel()) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val highlight = remember { Animatable(0f) }
    val highlighted = remember { mutableStateOf<String?>(null) }
    val swiping = remember { mutableStateOf(false) }
    val reacting = remember { mutableStateOf<ChatMessage?>(null) }
    val reactionsShown = remember { mutableStateOf(false) }
    val options = remember { mutableStateOf<RegularMessage?>(null) }
    val optionsShown = remember { mutableStateOf(false) }
    val reported = remember { mutableStateOf<ChatMessage?>(null) }
    // One's permissions in the channel: all of them (the server stand-in keeps no roles' permissions).
    val permissions = remember { F0.q0_2(mutableLongStateOf(-1L)) }
    val keepPanel = remember { mutableStateOf(false) }
    val wide = LocalConfiguration.current.smallestScreenWidthDp >= 600
    val largeScreen = remember { mutableStateOf(wide) }
    val atEnd = remember { derivedStateOf { listState.firstVisibleItemIndex < 2 } }
    val loadingNewer = remember { derivedStateOf { viewModel.loadingNewer.value } }
    val panelHeight = remember { mutableIntStateOf(320) }
    val emojiSearching = remember { mutableStateOf(false) }
    val gifSearching = remember { mutableStateOf(false) }
    val membersShown = remember { mutableStateOf(false) }
    // The gallery and the file pickers hand back a file's address; the camera, a picture.
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.pendingAttachments.add(attachment(context, it)) }
    }
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { viewModel.pendingAttachments.add(attachment(context, it)) }
    }
    val hasKeyboard = LocalConfiguration.current.keyboard == Configuration.KEYBOARD_QWERTY
    LaunchedEffect(channelId) {
        // Recreated (a rotation), the screen finds its view model holding the channel: its text (a draft or an edit),
        // its timeline and its age gate's answer stay.
        val held = viewModel.channelId.value == channelId && viewModel.messagesLoaded.value
        viewModel.channelId.value = channelId
        if (!held) {
            val nsfw = viewModel.currentChannel()?.nsfw == true
            viewModel.showAgeGate.value = nsfw && viewModel.settings.read("ageConfirmed") != true
            viewModel.ageGateUnlocked.value = !nsfw
            viewModel.setDraft(viewModel.storage.get("draftContent/$channelId").orEmpty(), isAutofill = true)
        }
        if (hasKeyboard) DismissKeyboardHintJob(viewModel).run(this)
        ConversationLoader(viewModel)(this)
        ChannelStartLambda(this, viewModel).start()
        launch { viewModel.delayedStart() }
        if (!held) ChannelMessagesLoader(channelId, null, null, null, false, viewModel, false).load()
        else {
            // Deleted while its info showed (from there, or by another), the channel gives way, as a deletion seen here does.
            if (viewModel.currentChannel() == null) {
                ChannelEventHandler(viewModel).handle(ChannelDeleteFrame(id = channelId))
                return@LaunchedEffect
            }
            // Back from the channel's info (or another screen), whose events it did not follow meanwhile: no one typing that
            // it was told of before (their stop went by), its messages as the events kept them (edited, reacted to, or gone
            // once deleted), and the messages after its newest; or, once the socket connected again meanwhile (whose Ready
            // emptied the messages held for the events), its newest anew, as it would have shown.
            if (viewModel.readiesFollowed != SocketManager.readies) ChannelEventHandler(viewModel).handle(ResetEvent)
            else {
                viewModel.typingUsers.clear()
                updateMessages(viewModel, viewModel.messages.mapNotNull { msg ->
                    if (msg is RegularMessage) msg.message.id?.let(AppState.messageCache::get)?.let(::RegularMessage) else msg
                })
                if (viewModel.isAtNewest()) {
                    val newest = viewModel.messages.firstNotNullOfOrNull {
                        (it as? RegularMessage)?.message?.id ?: (it as? SystemMessage)?.message?.id
                    }
                    // A page of them: at the newest again once it comes short, else older messages only, as after a jump.
                    if (newest != null) viewModel.setReachedNewest(false)
                    ChannelMessagesLoader(channelId, null, newest, null, true, viewModel, false).load()
                }
            }
        }
        // A tapped link to one of this channel's messages goes to it.
        OpenChannelLinkTask.pending?.takeIf { it.first == channelId }?.let {
            OpenChannelLinkTask.pending = null
            jump(viewModel, it.second, highlighted, highlight, listState, scope)
        }
    }
    DisposableEffect(channelId) { onDispose { viewModel.readiesFollowed = SocketManager.readies } }
    // Scrolled up to the oldest message held, the timeline loads the page before it, until the channel's first. Only a
    // layout of the timeline as it is (its first item and one per message) counts: the last one, until the next, still
    // ends at the oldest message of before a page came (or at the first item alone, when the channel opens).
    val atOldest = remember {
        derivedStateOf { listState.layoutInfo.let { it.totalItemsCount == viewModel.messages.size + 1 && it.visibleItemsInfo.lastOrNull()?.index == it.totalItemsCount - 1 } }
    }
    val loadOlder = remember { ActionLambda(1, F0.k1_2(atOldest), viewModel).let { derivedStateOf { it() as Boolean } } }
    LaunchedEffect(loadOlder.value) { if (loadOlder.value) ActionLambda(0, scope, viewModel)() }
    // One's message being sent shows at the newest end.
    LaunchedEffect(Unit) { snapshotFlow { viewModel.messages.firstOrNull() }.collect { if (it is ProspectiveMessage) listState.animateScrollToItem(0) } }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {
                    Row(Modifier.clickable(onClickLabel = stringResource(R.string.channel_info), onClick = onOpenInfo)) {
                        LambdaDispatcher(viewModel, 17).invoke(F0.s_2.wrap(currentComposer), 0)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }
                },
                actions = {
                    if (AppState.channels[channelId]?.serverId != null) {
                        IconButton({ membersShown.value = true }) { Icon(Icons.Default.People, stringResource(R.string.members)) }
                    }
                },
            )
        },
        content = { padding -> AgeGateContent(
            viewModel, onNavigateBack, scope, listState, highlight, true, { id -> jump(viewModel, id, highlighted, highlight, listState, scope) },
            atEnd, swiping, highlighted, reacting, reactionsShown, options, optionsShown, loadingNewer, channelId, context, permissions,
            { _, _ -> viewModel.send() }, keepPanel, largeScreen, { pickFile.launch("*/*") }, { takePicture.launch(null) },
            { pickFile.launch("image/*") }, panelHeight, 0, emojiSearching, gifSearching, 0,
        )(padding) },
    )

    val message = options.value?.message
    if (optionsShown.value && message != null) {
        val state = rememberModalBottomSheetState()
        val dismiss = DismissHandler(scope, state, optionsShown)
        val clipboard = ActionReceiver(LocalClipboardManager.current)
        val own = message.authorId == AppState.selfId
        val actions = listOfNotNull(
            R.string.reply to { scope.launch { ChannelEventBus.flow.emit(ReplyRequest(message.id)) } },
            R.string.add_reaction to { reacting.value = message; reactionsShown.value = true },
            R.string.copy_text to ToastAction(clipboard, message.content.orEmpty(), context, 0),
            R.string.copy_link to ToastAction(clipboard, "https://server.example${AppState.channels[message.channelId]?.serverId?.let { "/server/$it" }.orEmpty()}/channel/${message.channelId}/${message.id}", context, 1),
            (R.string.edit to { scope.launch { ChannelEventBus.flow.emit(MessageEvent(message.id)) } }).takeIf { own },
            (R.string.delete to { viewModel.deleteMessage(message) }).takeIf { own },
            (R.string.report to { reported.value = message }).takeIf { !own },
            (R.string.block to { scope.launch { runCatching { pendingTokenUploader(message) }.onFailure { Toast.makeText(context, it.localizedMessage ?: it.toString(), Toast.LENGTH_SHORT).show() } } }).takeIf { !own },
        )
        ModalBottomSheet({ DismissHandler.dismiss(dismiss) }, sheetState = state) {
            actions.forEachIndexed { index, (label, action) ->
                val run = DismissAndRunAction(dismiss, action as () -> Any?, index)
                TextButton({ run() }) { Text(stringResource(label)) }
            }
        }
    }
    reported.value?.let { ReportDialog(it.id!!, 0, { reported.value = null }, it) }
    // The member list of the channel's server (the first commit's, in app/ui/actions).
    if (membersShown.value) AppState.channels[channelId]?.serverId?.let { serverId ->
        ModalBottomSheet({ membersShown.value = false }) { app.ui.actions.ChannelScreen(channelId, serverId) }
    }

    // A chosen emoji reacts with it: a unicode one as itself, a server's own by its id.
    val target = reacting.value
    if (reactionsShown.value && target != null) {
        val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet({ reactionsShown.value = false }, sheetState = state) {
            EmojiPicker { picked ->
                viewModel.sendReaction(target, (picked as? PickerServerEmote)?.emote?.id ?: picked as String)
                DismissHandler.dismiss(DismissHandler(scope, state, reactionsShown))
            }
        }
    }
}

/** Goes to a message, loading the messages around it when the timeline does not hold it, and marks it for a moment. */
private fun jump(
    viewModel: ChatViewModel, id: String, highlighted: androidx.compose.runtime.MutableState<String?>,
    highlight: Animatable<Float, *>, listState: androidx.compose.foundation.lazy.LazyListState, scope: kotlinx.coroutines.CoroutineScope,
) {
    scope.launch {
        fun index() = viewModel.messages.indexOfFirst { (it as? RegularMessage)?.message?.id == id }
        if (index() < 0) {
            val atNewest = viewModel.isAtNewest()
            viewModel.setReachedNewest(false)
            // Set again by a load that brings the page; one that fails (the server out of reach) leaves the timeline as it was.
            viewModel.messagesLoaded.value = false
            ChannelMessagesLoader(viewModel.channelId.value, null, null, id, false, viewModel, false).load()
            if (!viewModel.messagesLoaded.value) { viewModel.messagesLoaded.value = true; viewModel.setReachedNewest(atNewest); return@launch }
            // The page around the message has replaced the timeline, whose older pages load again as it is scrolled up
            // (cleared only now, as the jump to the present does).
            viewModel.reachedOldest.value = false
        }
        if (index() < 0) return@launch
        listState.scrollToItem(index() + 1)
        highlighted.value = id
        highlight.snapTo(0.3f)
        highlight.animateTo(0f, androidx.compose.animation.core.tween(1500))
        highlighted.value = null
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
