package app.settings

import app.brand.SelfUserSource

/** Loads the user's profile into the view model: the stored one and the one being edited. */
class ProfileLoadCoroutine(private val viewModel: ProfileViewModel, private val userId: String) {
    suspend fun run() {
        try {
            val profile = SelfUserSource.fetchProfile(userId)
            viewModel.userState.value = profile
            viewModel.editedProfile.value = profile
            viewModel.backgroundState.value = profile.background?.id?.let { "https://media.example/autumn/backgrounds/$it" }
        } catch (e: Exception) {
            viewModel.errorState.value = e.message
        }
        viewModel.isUploading.value = false
    }
}
