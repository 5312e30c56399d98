package app.chat

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.MessagesApi
import app.data.Channel
import app.data.ChatMessage
import app.gifapi.MediaItem
import emojidata.PickerServerEmote
import app.ratelimit.AppState
import app.storage.KeyValueStorage
import app.upload.FileArgs
import io.sentry.android.core.P_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import replies.PendingReply
import ulid.Ulid

/**
 * The open channel's timeline, newest entry first, and the message being written: its draft, its pending
 * attachments and replies, and who is typing.
 */
class ChatViewModel(val storage: KeyValueStorage) : ViewModel() {
    val settings get() = storage

    /** The open channel's id. */
    val channelId = mutableStateOf<String?>(null)

    fun currentChannel(): Channel? = AppState.channels[channelId.value]?.also { seen = it }

    private var seen: Channel? = null

    /** The open channel, or as last seen once deleted (its server is where the way back goes). */
    fun channelInfo(): Channel? = currentChannel() ?: seen?.takeIf { it.id == channelId.value }

    val messages = mutableStateListOf<ChatEntry>()

    val entries get() = messages

    fun updateMessages(list: List<ChatEntry>) {
        messages.clear()
        messages.addAll(withDates(list))
    }

    /** Rebuilds the timeline from a loaded page through DedupeMessagesJob, each message once. */
    suspend fun updateEntries(list: List<ChatEntry>) = coroutineScope { DedupeMessagesJob(this@ChatViewModel, withDates(list)).run(this) }

    /** The timeline with a DateDivider above the first message of each day (after it, as the list runs newest first). */
    private fun withDates(list: List<ChatEntry>): List<ChatEntry> {
        val entries = list.filter { it !is DateDivider }
        return entries.flatMapIndexed { index, entry ->
            val day = dayOf(entry)
            if (day == null || dayOf(entries.getOrNull(index + 1)) == day) listOf(entry) else listOf(entry, DateDivider(day))
        }
    }

    /** The start of the day that a message was written on, from the time that its id begins with. */
    private fun dayOf(entry: ChatEntry?): Instant? {
        val message = when (entry) {
            is RegularMessage -> entry.message
            is SystemMessage -> entry.message
            is ProspectiveMessage -> entry.message
            is FailedMessage -> entry.message
            else -> return null
        }
        val zone = TimeZone.currentSystemDefault()
        return Instant.fromEpochMilliseconds(Ulid.timestampOf(message.id.orEmpty())).toLocalDateTime(zone).date.atStartOfDayIn(zone)
    }

    val messagesLoaded = mutableStateOf(false)

    /** The socket's Ready frames as of when the channel last left the screen, having followed them while it showed. */
    var readiesFollowed = 0
    val reachedOldest = mutableStateOf(false)

    /** True while the timeline holds the channel's newest messages, so that new ones are added to it. */
    val reachedNewest = mutableStateOf(true)
    val loadingNewer = mutableStateOf(false)
    val newestMessageId = mutableStateOf<String?>(null)

    fun setReachedNewest(value: Boolean) {
        reachedNewest.value = value
    }

    fun setLoadingNewer(value: Boolean) {
        loadingNewer.value = value
    }

    fun isAtNewest(): Boolean = reachedNewest.value

    val typingUsers = mutableStateListOf<String>()

    val draft = mutableStateOf("")

    /** Sets the text being written; an autofill (a cleared or restored draft) or a message's edit is not saved as a draft. */
    fun setDraft(text: String, isAutofill: Boolean = false) {
        draft.value = text
        if (!isAutofill && editingMessageId.value == null) viewModelScope.launch { saveDraft(text) }
    }

    fun updateInput(text: String, isAutofill: Boolean) = setDraft(text, isAutofill)

    /** The message being edited, if any. */
    val editingMessageId = mutableStateOf<String?>(null)

    /** Sends the field's text as the new text of the message being edited; a refused edit stays in the field. */
    suspend fun sendEdit() {
        val id = editingMessageId.value ?: return
        try {
            MessagesApi.edit(channelId.value ?: return, id, draft.value)
        } catch (e: Exception) {
            P_2.c("ChannelScreenViewModel", "Failed to edit message", e)
            return
        }
        stopEditing()
    }

    /** Deletes a message of one's own; the server's deletion event takes it out of the timeline. */
    fun deleteMessage(message: ChatMessage) {
        viewModelScope.launch {
            try {
                MessagesApi.delete(message.channelId ?: return@launch, message.id ?: return@launch)
            } catch (e: Exception) {
                P_2.c("ChannelScreenViewModel", "Failed to delete message", e)
            }
        }
    }

    /** Leaves editing; the field shows the channel's draft again, which the edit left as it was. */
    fun stopEditing() {
        editingMessageId.value = null
        setDraft(storage.get("draftContent/${channelId.value}").orEmpty(), isAutofill = true)
    }

    val pendingAttachments = mutableStateListOf<FileArgs>()
    val attachments get() = pendingAttachments

    /** The messages that the one being written replies to. */
    val replies = mutableStateListOf<PendingReply>()
    val pendingItems get() = replies
    val uploadProgress = mutableStateOf(0f)

    // What the first commit's channel screen (ConnectContentLambda, AnimatedContentBody, ViewModelAction) reads.

    fun channel(): Channel? = currentChannel()

    /** The open channel, whose last message the timeline's effects follow. */
    fun currentSession(): Channel? = currentChannel()

    /** The text being written, under the names that the input reads it by. */
    val draftContent get() = draft
    val messageContent get() = draft

    /** The text as it is written: the draft, and a sign to the others that one is typing. */
    fun putDraftContent(text: String) {
        setDraft(text)
        viewModelScope.launch { launchSocket() }
    }

    /** Read by AnimatedContentBody, whose banners hide while it holds. Nothing sets it: the files' banner stays while they go up, to show the bar. */
    val isSending = mutableStateOf(false)

    fun editingMessage(): String? = editingMessageId.value

    /** The names of those who are typing, joined; empty while nobody is. */
    val typingText = derivedStateOf { typingUsers.mapNotNull { AppState.users[it]?.let { user -> user.displayName ?: user.username } }.joinToString() }

    /** The panel open under the input (BottomPanel.None while the keyboard or nothing shows). */
    var loadState by mutableStateOf(BottomPanel.None)

    fun bottomPanel() = loadState

    fun closePanel() {
        loadState = BottomPanel.None
    }

    /** The sheet that the open panel shows as on a large screen: the attachment options' (MessageOptionsSheet). */
    fun activeSheet(): Any = loadState

    /** A chosen emoji goes into the text after a space, a server's own as its id between colons. */
    fun onEmojiSelected(picked: Any?) {
        val text = (picked as? PickerServerEmote)?.let { ":${it.emote.id}:" } ?: picked as String
        setDraft(draft.value + " " + text)
    }

    /** A chosen GIF goes at once, as a message of its address; the text being written stays in the field with its files, and the channel's draft with it (during an edit). */
    fun onStickerSelected(gif: Any) {
        closePanel()
        val text = draft.value
        val stored = storage.get("draftContent/${channelId.value}")
        viewModelScope.launch {
            // It goes at the newest end, as a sent text does.
            loadNewest()
            val files = pendingAttachments.toList()
            pendingAttachments.clear()
            sendMessage((gif as MediaItem).url, replies.map { it.id })
            pendingAttachments.addAll(0, files)
            stored?.let { storage.putString("draftContent/${channelId.value}", it) }
            setDraft(text)
        }
    }

    /** Sends the text being written, or the edit of the message being edited. */
    fun send() {
        viewModelScope.launch {
            if (editingMessageId.value != null) sendEdit()
            else {
                // A new message goes at the newest end, which the timeline then shows (ChatInput).
                loadNewest()
                sendMessage(draft.value, replies.map { it.id })
            }
        }
    }

    /** When the input cannot be used, the text shown in its place, and why (errorRes, a string resource). */
    val showDenyField = mutableStateOf(false)
    val errorRes = F0.p0_2(mutableIntStateOf(0))
    val errorState = mutableStateOf<String?>(null)

    /** The timeline's entries, counted (ViewModelAction 7). */
    val rateLimiter get() = messages

    /** Loads the page of messages before the oldest one held. */
    suspend fun loadItems() {
        val oldest = messages.lastOrNull { it is RegularMessage || it is SystemMessage } ?: return
        isLoadingMore.value = true
        ChannelMessagesLoader(channelId.value, (oldest as? RegularMessage)?.message?.id ?: (oldest as SystemMessage).message.id, null, null, true, this, false).load()
        isLoadingMore.value = false
    }

    fun hasMoreMessages(): Boolean = messagesLoaded.value && !reachedOldest.value
    val isLoadingMore = mutableStateOf(false)

    /** Adds one's reaction to a message, or takes it away when it is there. */
    fun sendReaction(message: ChatMessage, emoji: String) {
        viewModelScope.launch {
            try {
                MessagesApi.react(message.channelId ?: return@launch, message.id ?: return@launch, emoji, AppState.selfId in message.reactions?.get(emoji).orEmpty())
            } catch (e: Exception) {
                P_2.c("ChannelScreenViewModel", "Failed to react", e)
            }
        }
    }

    /** The hint about a physical keyboard, until it is dismissed. */
    val keyboardHintVisible = mutableStateOf(false)
    val showConnectBanner get() = keyboardHintVisible

    /** Whether the jump to the present shows though the list is at its end: the timeline holds older messages only. */
    fun showsInput() = !isAtNewest()

    /** A channel that asks for an age gate shows it until one's age is confirmed (showAgeGate), then asks whether to go on. */
    val showAgeGate = mutableStateOf(false)
    val ageGateUnlocked = mutableStateOf<Boolean?>(null)

    /** The events socket's session, while it is open. */
    fun socket() = app.realtime.SocketManager.session

    /** Loads the newest messages again when the timeline holds older ones only (the jump to the present, a send). */
    suspend fun loadNewest() {
        if (isAtNewest()) return
        // Set again by a load that brings the newest page; one that fails (the server out of reach) leaves the older
        // messages, which the next jump loads again.
        messagesLoaded.value = false
        loadChannel()
        if (!messagesLoaded.value) { messagesLoaded.value = true; return }
        // The newest page has replaced the timeline, whose older pages load again as it is scrolled up; cleared
        // only now, since the old timeline, still at its first message, would load before that message.
        reachedOldest.value = false
        setReachedNewest(true)
    }

    /** Loads the channel's newest messages. */
    suspend fun loadChannel() = ChannelMessagesLoader(channelId.value, null, null, null, false, this, false).load()

    /** Waits while an error shows. */
    suspend fun awaitIdle() = kotlinx.coroutines.delay(3000)

    /** Goes on into a channel behind the age gate. */
    fun hide(scope: CoroutineScope) {
        ageGateUnlocked.value = true
    }
}

/** Replaces the view model's timeline. */
internal fun updateMessages(viewModel: ChatViewModel, list: List<ChatEntry>) = viewModel.updateMessages(list)

/** Forgets the timeline, so that the channel loads again from its newest messages. */
internal fun reset(viewModel: ChatViewModel) {
    viewModel.updateMessages(emptyList())
    viewModel.messagesLoaded.value = false
    viewModel.reachedOldest.value = false
    viewModel.setReachedNewest(true)
}
