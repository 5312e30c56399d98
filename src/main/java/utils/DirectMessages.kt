package utils

import app.data.Channel
import app.ratelimit.AppState

object DirectMessages {
    /** The other user of a direct message: its first recipient that is not the signed-in user. */
    @JvmStatic
    fun recipientId(channel: Channel): String? = channel.recipients?.firstOrNull { it != AppState.selfId }
}
