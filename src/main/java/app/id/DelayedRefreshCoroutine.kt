package app.id

import app.ratelimit.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun DelayedRefreshCoroutine(scope: CoroutineScope) {
    // Launch the refresh as a fire-and-forget background task using the caller's scope
    scope.launch {
        // The caller returns at once. Cancelling the scope cancels this coroutine.
        AppState.refresh()
    }
}
