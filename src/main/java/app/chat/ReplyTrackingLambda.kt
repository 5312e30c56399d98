/*
 * Handles channel events for the chat view model: a reply request queues a pending reply to the
 * matched message, and a message event loads that message's text into the input for editing.
 */
package app.chat

import events.ChannelEvent
import events.MessageEvent
import events.ReplyRequest
import replies.PendingReply

internal class ReplyTrackingLambda(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(event: ChannelEvent) {
        when (event) {
            is ReplyRequest -> {
                val source = findMessage(event.messageId) ?: return
                // A missing or null setting counts as false, so mentions stay off.
                val mention = viewModel.settings.getBoolean("mentionOnReply") == true
                val id = source.message.id ?: return
                viewModel.replies += PendingReply(id, mention)
            }
            is MessageEvent -> {
                // Set before the lookup, so the editing id changes even when no message matches.
                viewModel.editingMessageId.value = event.messageId
                val source = findMessage(event.messageId) ?: return
                viewModel.updateInput(source.message.content.orEmpty(), true)
                viewModel.attachments.clear()
                viewModel.replies.clear()
            }
        }
    }

    // First regular message whose id equals the given one (a null id matches a null id).
    private fun findMessage(messageId: String?): RegularMessage? {
        return viewModel.messages.find { it is RegularMessage && it.message.id == messageId } as? RegularMessage
    }
}
