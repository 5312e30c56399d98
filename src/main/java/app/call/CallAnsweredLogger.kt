/*
 * Logs each answer action code passed to it through logcat, using the held scope as receiver.
 */
package app.call

import kotlinx.coroutines.CoroutineScope
import logcat.logcat

/** Logs `"Call answered with $action"`. */
class CallAnsweredLogger(private val state: CoroutineScope) : suspend (Int) -> Unit {
    override suspend fun invoke(action: Int) {
        state.logcat { "Call answered with $action" }
    }
}
