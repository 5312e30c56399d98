package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** What the user asks of a message in the open channel. */
sealed class ChannelEvent

/** Reply to a message. */
data class ReplyRequest(val messageId: String?) : ChannelEvent()

/** Edit one's own message. */
data class MessageEvent(val messageId: String?) : ChannelEvent()

/** The requests that the timeline's message actions make to the open channel's screen. */
object ChannelEventBus {
    val flow = MutableSharedFlow<ChannelEvent>(extraBufferCapacity = 16)
}
