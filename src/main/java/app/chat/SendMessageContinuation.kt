package app.chat

import app.api.MessagesApi
import app.brand.ContentTypeMapper
import app.data.ChatMessage
import app.ratelimit.AppState
import app.chat2.AttachmentUploader
import app.util.IdGenerator
import io.sentry.android.core.P_2

/**
 * Continuation body for [sendMessage]: uploads up to five pending attachments
 * (a failing upload is logged and ends the send), inserts a [ProspectiveMessage],
 * clears the draft and sends the message; a failing send is logged and the
 * prospective entries are replaced by a [FailedMessage].
 */
internal suspend fun ChatViewModel.sendMessage(
    draftText: String,
    references: List<String>,
) {
    val urls = mutableListOf<String>()
    // Only the first five attachments go with this send; the rest stay pending.
    val batch = pendingAttachments.take(5)
    val total = batch.size
    for ((index, att) in batch.withIndex()) {
        try {
            val filename = if (att.spoiler) "SPOILER_${att.filename}" else att.filename
            val contentType = ContentTypeMapper.map(att.contentType)
            // Progress spans the whole batch: with 4 files, half of the second gives (1 + 0.5) / 4
            // = 0.375.
            val url = AttachmentUploader.upload(att.file, filename, "attachments", contentType) { fraction: Float ->
                uploadProgress.value = (index + fraction) / total
            }
            urls += url
        } catch (e: Exception) {
            P_2.c("ChannelScreenViewModel", "Failed to upload attachment", e)
            uploadProgress.value = 0f
            // Returning here leaves the draft, the pending attachments and the timeline unchanged.
            return
        }
    }

    val nonce = IdGenerator.newId()
    val ch = currentChannel()
    val channelId = ch?.id
    val currentUserId = AppState.currentUserId
    // The new message continues a run when the newest entry was written by the current user.
    val continuesRun = when (val first = messages.firstOrNull()) {
        is RegularMessage -> first.message.authorId == AppState.currentUserId
        is ProspectiveMessage -> first.message.authorId == AppState.currentUserId
        else -> false
    }
    val message = ChatMessage(
        id = nonce,
        nonce = nonce,
        channelId = channelId,
        authorId = currentUserId,
        content = draftText,
        mentions = emptyList(),
        attachments = emptyList(),
        isGrouped = continuesRun,
    )
    updateMessages(listOf(ProspectiveMessage(message)) + messages)

    // The draft is cleared before sending and is not restored if the send fails.
    storage.remove("draftContent/${currentChannel()?.id}")
    setDraft("", isAutofill = true)
    pendingItems.clear()
    uploadProgress.value = 0f
    pendingAttachments.removeAll(batch)

    try {
        // Without a channel the prospective entry stays in the timeline and nothing is sent.
        val id = currentChannel()?.id ?: return
        MessagesApi.send(id, draftText, nonce, references, urls, IdGenerator.newId())
    } catch (e: Exception) {
        P_2.c("ChannelScreenViewModel", "Failed to send message", e)
        // Every prospective entry is dropped, not only the one for this message.
        updateMessages(listOf(FailedMessage(message)) + messages.filterNot { it is ProspectiveMessage })
    }
}
