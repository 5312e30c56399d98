package app.call

import kotlinx.coroutines.CoroutineScope
import logcat.logcat

/** Logs `"Call state changed to active"`. */
class CallActiveLogger(private val state: CoroutineScope) : suspend () -> Unit {
    override suspend fun invoke() {
        // The message lambda runs only when logging at that priority is enabled.
        state.logcat { "Call state changed to active" }
    }
}
