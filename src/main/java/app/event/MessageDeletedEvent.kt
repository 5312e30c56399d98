package app.event

/** Like [MessageUpdatedEvent], for another change of a cached message. */
data class MessageDeletedEvent(val channelId: String, val messageId: String)
