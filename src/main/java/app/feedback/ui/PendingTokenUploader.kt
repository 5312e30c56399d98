package app.feedback.ui

import app.brand.blockUser
import app.data.ChatMessage

/**
 * Blocks the user the message belongs to; does nothing if the message has no user id.
 */
suspend fun pendingTokenUploader(message: ChatMessage) {
    // A null userId returns before any block request is made.
    val uid = message.userId ?: return
    blockUser(uid)
}
