package app.event

/** A message was edited (the socket's MessageUpdate); payload holds the changed fields as JSON. */
data class MessageReceivedEvent(val channelId: String, val messageId: String, val payload: String)
