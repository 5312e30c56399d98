package app.chat

import app.data.ChatMessage

/** A normal message row. */
data class RegularMessage(val message: ChatMessage) : ChatEntry()
