/*
 * A chat list entry wrapping a message, whose id counts in duplicate checks when pages load.
 */
package app.chat

import app.data.ChatMessage

data class FailedMessage(val message: ChatMessage) : ChatEntry()
