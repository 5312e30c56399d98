package app.ui.markup

import app.ratelimit.AppState
import kotlinx.coroutines.CoroutineScope

/** Opens the mentioned user's profile sheet, that of the markup state; a user not known here opens none. */
class OpenUserMentionTask(private val userId: String, private val markupState: MarkupState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppState.users[userId]?.let { markupState.user.value = it }
    }
}
