package app.chat

/** A row of a channel's timeline: a message, one being sent, one that failed, a system message or a date. */
sealed class ChatEntry
