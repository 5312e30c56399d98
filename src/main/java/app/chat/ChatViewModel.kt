package app.chat

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.MessagesApi
import app.data.Channel
import app.data.ChatMessage
import app.ratelimit.AppState
import app.storage.KeyValueStorage
import app.upload.FileArgs
import io.sentry.android.core.P_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import replies.PendingReply

/**
 * The open channel's timeline, newest entry first, and the message being written: its draft, its pending
 * attachments and replies, and who is typing.
 */
class ChatViewModel(val storage: KeyValueStorage) : ViewModel() {
    val settings get() = storage

    /** The open channel's id. */
    val channelId = mutableStateOf<String?>(null)

    fun currentChannel(): Channel? = AppState.channels[channelId.value]

    fun channelInfo(): Channel? = currentChannel()

    val messages = mutableStateListOf<ChatEntry>()

    val entries get() = messages

    fun updateMessages(list: List<ChatEntry>) {
        messages.clear()
        messages.addAll(list)
    }

    /** Rebuilds the timeline from a loaded page through DedupeMessagesJob, each message once. */
    suspend fun updateEntries(list: List<ChatEntry>) = coroutineScope { DedupeMessagesJob(this@ChatViewModel, list).run(this) }

    val messagesLoaded = mutableStateOf(false)
    val reachedOldest = mutableStateOf(false)

    /** True while the timeline holds the channel's newest messages, so that new ones are added to it. */
    val membersVisible = mutableStateOf(true)
    val loadingNewer = mutableStateOf(false)
    val newestMessageId = mutableStateOf<String?>(null)

    fun setReachedNewest(value: Boolean) {
        membersVisible.value = value
    }

    fun setLoadingNewer(value: Boolean) {
        loadingNewer.value = value
    }

    fun isAtNewest(): Boolean = membersVisible.value

    val typingUsers = mutableStateListOf<String>()

    val draft = mutableStateOf("")

    /** Sets the text being written; an autofill (a cleared or restored draft) is not saved as a draft again. */
    fun setDraft(text: String, isAutofill: Boolean = false) {
        draft.value = text
        if (!isAutofill) viewModelScope.launch { saveDraft(text) }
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

    /** Leaves editing and empties the field. */
    fun stopEditing() {
        editingMessageId.value = null
        setDraft("", isAutofill = true)
    }

    val pendingAttachments = mutableStateListOf<FileArgs>()
    val attachments get() = pendingAttachments

    /** The messages that the one being written replies to. */
    val replies = mutableStateListOf<PendingReply>()
    val pendingItems get() = replies
    val uploadProgress = mutableStateOf(0f)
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
