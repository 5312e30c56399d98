/*
 * Hilt view model holding Compose state for the session screens and restoring a session from
 * key-value storage. restoreSession either accepts an already pending session or loads the stored
 * token into AppState before marking itself ready.
 */
package app.attachments

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.brand.SelfUserSource
import app.chat.IdleState
import app.ratelimit.AppState
import app.storage.KeyValueStorage
import app.upload.FileArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SessionViewModel @Inject constructor(
    val kvStorage: KeyValueStorage,
) : ViewModel() {
    val isReady = mutableStateOf(false)
    val token = mutableStateOf("")
    val requests = SnapshotStateList<FileArgs>()
    val isLoading = mutableStateOf(false)
    val progress = mutableFloatStateOf(0f)
    val uiState = mutableStateOf<Any>(IdleState)

    suspend fun restoreSession() {
        // A session is already active, so there is nothing to restore.
        if (AppState.pendingSession != null) {
            isReady.value = true
            return
        }

        // Returns without setting isReady, which callers read as no session.
        val storedToken = kvStorage.get("sessionToken") ?: return

        AppState.loadSession(storedToken)
        // Upload runs only when loading produced a non-empty token, but isReady is set either way.
        if (AppState.currentToken != "") {
            SelfUserSource.upload()
        }

        isReady.value = true
    }

    suspend fun hasSessionToken(): Boolean {
        // Checks only that a token is stored, not that it loads.
        return kvStorage.get("sessionToken") != null
    }
}
