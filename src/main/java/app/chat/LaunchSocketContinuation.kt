/*
 * Runs the typing-frame send on AppState's dispatcher, suspending until it finishes.
 */
package app.chat

import app.ratelimit.AppState
import kotlinx.coroutines.withContext

/** Runs [sendSocketMessage] on [AppState.dispatcher]. */
internal suspend fun ChatViewModel.launchSocket() {
    withContext(AppState.dispatcher) { sendSocketMessage() }
}
