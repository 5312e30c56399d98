package app.settings

import app.brand.SelfUserSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Removes the signed-in user's avatar. The completion argument of the compiled form is not used. */
class ClearAvatarCoroutine(private val viewModel: ProfileViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            SelfUserSource.updateProfile(listOf("Avatar"))
            viewModel.avatarUrl.value = null
        } catch (e: Exception) {
            viewModel.setStatus(e.message)
        }
    }
}
