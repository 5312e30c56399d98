/*
 * Sends a friend request for the profile in credentialState, built as "username#tag", and then
 * clears the session and profile states. With no profile it does nothing.
 */
package app.friends

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.brand.addFriendByUsername
import app.profile.ProfileViewModel

// -------------------------------------------------------------------------------------
// Credential Submit Actor
// -------------------------------------------------------------------------------------
/**
 * 1. Takes fully built Profile entity.
 * 2. Sends its username and tag, then clears both states.
 */
internal suspend fun CredentialReset(
    credentialState: MutableState<ProfileViewModel?>,
    toastContext: Context,
    sessionState: MutableState<Any?>
) {
    val profile = credentialState.value ?: return

    try {
        val computedLink = "${profile.username}#${profile.tag}"

        addFriendByUsername(computedLink)

        // UI Reset
        sessionState.value = null
        // Both states are cleared only after the call returns, so if it throws they keep their
        // values and the error message is toasted instead.
        credentialState.value = null
        
    } catch (error: Exception) {
        Toast.makeText(toastContext, error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
    }
}
