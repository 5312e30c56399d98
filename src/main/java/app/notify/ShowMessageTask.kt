/*
 * Wraps one snackbar call as a suspending function of a coroutine scope; invoking it suspends
 * until the snackbar is dismissed.
 */
package app.notify

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Shows a message in a snackbar host. */
class ShowMessageTask(private val host: SnackbarHostState, private val text: String, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.showSnackbar(text)
    }
}
