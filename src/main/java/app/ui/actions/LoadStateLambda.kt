/*
 * Loads the profile of the given user into resultState, and sets notFoundState when the fetch
 * throws with the message "NotFound".
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.brand.SelfUserSource
import app.data.User
import app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

class LoadStateLambda(
    private val sheet: User?,
    private val resultState: MutableState<UserProfile?>,
    private val notFoundState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            // A null user or a null id returns early and leaves both states untouched.
            val id = sheet?.id ?: return
            // A null result also leaves resultState as it was.
            SelfUserSource.fetchUser(id)?.let { resultState.value = it }
        }
        catch (e: Exception) {
            if (e.message == "NotFound") notFoundState.value = true
            e.printStackTrace()
        }
    }
}
