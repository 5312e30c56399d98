/*
 * Saves the edited profile's text content, then refetches the profile and writes it into both the
 * stored and edited profile states. Any exception, including the lack of a signed-in id, is caught
 * and its message put in errorState.
 */
package app.settings

import app.brand.SelfUserSource
import app.ratelimit.AppState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UserRefreshCoroutine(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    /** The compiled form's constructor, as ViewModelActions launches it; the completion argument is not used. */
    constructor(viewModel: ProfileViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val result = viewModel.editedProfile.value
            SelfUserSource.editSelf(content = result?.content)
            // Throws NullPointerException when no user is signed in; by then the edit has already
            // been sent, and the catch turns the failure into errorState.
            val id = AppState.selfId!!
            val refreshed = SelfUserSource.fetchProfile(id)
            viewModel.userState.value = refreshed
            viewModel.editedProfile.value = refreshed
        } catch (e: Exception) {
            viewModel.errorState.value = e.message
        }
    }
}
