package app.ui.actions

import app.brand.SelfUserSource
import kotlinx.coroutines.CoroutineScope

/** Fetches a user that a list shows by id, when the app does not hold them yet. */
class UserKeySuspendLambda(private val userId: String, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { SelfUserSource.fetch(userId) }
    }
}
