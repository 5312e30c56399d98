/*
 * Holds the profile-editing screen's Compose state: status and error text, upload progress, avatar
 * and background URLs, and the stored and edited profiles. On creation with a signed-in user, it
 * fills the avatar URL from the cached self user and launches a profile load in viewModelScope.
 * ProfileText wraps the two profile states so that forms read and write them as text plus
 * background.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ratelimit.AppState
import app.data.TextState
import app.data.UserProfile
import kotlinx.coroutines.launch

class ProfileViewModel(val context: Context) : ViewModel() {
    val statusState = mutableStateOf<String?>(null)
    val isUploading = mutableStateOf(true)
    val avatarUrl = mutableStateOf<String?>(null)
    val userState = mutableStateOf<UserProfile?>(null)
    @JvmField val progressState = mutableFloatStateOf(0.0f)
    val backgroundState = mutableStateOf<String?>(null)
    val editedProfile = mutableStateOf<UserProfile?>(null)
    /** The profile being edited, and the stored one, as the profile form reads them: their text and background. */
    val backgroundUrl = ProfileText(editedProfile)
    val originalState = ProfileText(userState)
    @JvmField val errorState = mutableStateOf<String?>(null)

    init {
        val self = AppState.selfId
        if (self != null) {
            AppState.users[self]?.avatar?.id?.let { avatarUrl.value = "https://media.example/autumn/avatars/$it" }
            viewModelScope.launch { ProfileLoadCoroutine(this@ProfileViewModel, self).run() }
        }
    }

    fun setStatus(text: String?) { statusState.value = text }
    /**
     * The upload coroutines call this with 0 on every finish and failure.
     */
    fun setProgress(progress: Float) { progressState.floatValue = progress }
}

/** A profile's state read and written as its text and background (a TextState). */
class ProfileText(private val profile: MutableState<UserProfile?>) {
    /**
     * A read maps null content to an empty string. A write of null clears the profile; any other
     * write builds a new UserProfile from only the text and background.
     */
    var value: TextState?
        get() = profile.value?.let { TextState(it.content.orEmpty(), it.background) }
        set(text) { profile.value = text?.let { UserProfile(it.text, it.resource) } }
}
