/*
 * Logs each DisconnectCause passed to it through logcat, using the held scope as receiver; the
 * message shows the cause's toString.
 */
package app.call

import android.telecom.DisconnectCause
import kotlinx.coroutines.CoroutineScope
import logcat.logcat

/** Logs `"Call ended with cause $cause"`. */
class CallEndedLogger(private val state: CoroutineScope) : suspend (DisconnectCause) -> Unit {
    override suspend fun invoke(cause: DisconnectCause) {
        state.logcat { "Call ended with cause $cause" }
    }
}
