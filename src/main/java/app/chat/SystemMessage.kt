package app.chat

import app.data.ChatMessage

/** A system-generated message. */
data class SystemMessage(val message: ChatMessage) : ChatEntry()
