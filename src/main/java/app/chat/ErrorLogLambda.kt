package app.chat

import A0.J6_2
import io.sentry.android.core.P_2

// Modes 0 and 1 log a failure; any other mode runs the payload's `n` callback.
internal class ErrorLogLambda(
    private val mode: Int,
    private val payload: Any?,
) {
    /**
     * Modes other than 0 and 1 need a J6_2 payload, or the cast throws.
     */
    fun log(error: Throwable?) {
        when (mode) {
            0 -> P_2.c("ChannelScreen", "Failed to receive UI callback", error)
            1 -> P_2.c("ChannelScreen", "Failed to receive WS frame", error)
            else -> (payload as J6_2).n.invoke()
        }
    }
}
