package app.call

import kotlinx.coroutines.CoroutineScope
import logcat.logcat

/** Logs `"Call state changed to inactive (hold)"`. */
class CallHoldLogger(private val state: CoroutineScope) : suspend () -> Unit {
    override suspend fun invoke() {
        // It takes no input, so every hold logs the same line.
        state.logcat { "Call state changed to inactive (hold)" }
    }
}
