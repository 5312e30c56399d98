package app.event

/** A message was deleted from a channel (the socket's MessageDelete). */
data class ChannelJoinedEvent(val channelId: String, val messageId: String)
