package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Removes the background of the signed-in user's profile. The completion argument of the compiled form is not used. */
class ClearBackgroundCoroutine(private val viewModel: ProfileViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeFromProfile("ProfileBackground", viewModel.backgroundState)
}
