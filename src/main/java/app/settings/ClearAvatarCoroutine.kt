package app.settings

import androidx.compose.runtime.MutableState
import app.brand.SelfUserSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Removes the signed-in user's avatar. The completion argument of the compiled form is not used. */
class ClearAvatarCoroutine(private val viewModel: ProfileViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeFromProfile("Avatar", viewModel.avatarUrl)
}

/** Removes a field of the signed-in user ("Avatar", "ProfileBackground") and clears its preview, or shows why it failed. */
internal suspend fun ProfileViewModel.removeFromProfile(field: String, preview: MutableState<String?>) {
    // An earlier failure's message goes first, as a pick clears it.
    setStatus(null)
    try {
        SelfUserSource.updateProfile(listOf(field))
        preview.value = null
    } catch (e: Exception) {
        setStatus(e.message)
    }
}
