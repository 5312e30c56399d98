package app.event

/** A message held in the message cache changed there; the timeline shows the cached copy. */
data class MessageUpdatedEvent(val channelId: String, val messageId: String)
