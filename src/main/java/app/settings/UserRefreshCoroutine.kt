package app.settings

import app.brand.SelfUserSource
import app.ratelimit.AppState

class UserRefreshCoroutine(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        try {
            val result = viewModel.editedProfile.value
            // Saves the edit first, so the fetch below returns the stored profile.
            SelfUserSource.editSelf(content = result?.content)
            val id = AppState.selfId!!
            val refreshed = SelfUserSource.fetchProfile(id)
            viewModel.userState.value = refreshed
            viewModel.editedProfile.value = refreshed
        } catch (e: Exception) {
            // Any failure, including a missing selfId, lands here.
            viewModel.errorState.value = e.message
        }
    }
}
