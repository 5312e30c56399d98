package app.event

/** Like [MessageUpdatedEvent], for another change of a cached message. */
data class MessageRemovedEvent(val channelId: String, val messageId: String)
