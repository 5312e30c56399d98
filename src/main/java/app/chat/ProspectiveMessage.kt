package app.chat

import app.data.ChatMessage

/** A message optimistically inserted into the timeline before the server confirms it. */
data class ProspectiveMessage(val message: ChatMessage) : ChatEntry()
