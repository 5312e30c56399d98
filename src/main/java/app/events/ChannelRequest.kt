package app.events

/** Asks for a user's profile sheet, as seen from a server ([serverId]) or from nowhere in particular (null). */
data class ChannelRequest(val userId: String, val serverId: String?)
