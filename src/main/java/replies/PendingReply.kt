package replies

/** A message that the one being written replies to, and whether its author is mentioned. */
data class PendingReply(val id: String, val mention: Boolean)
