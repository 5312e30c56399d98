package app.settings

import app.chat2.logoutOtherSessions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What DialogActions' confirmation launches: every session but this device's is logged out and taken off the list
 * (left on it when the request fails).
 * The completion argument of the compiled form is not used.
 */
class LoadSessions(private val viewModel: DialogViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { logoutOtherSessions() }.onSuccess { viewModel.events.removeAll { !it.current } }
    }
}
