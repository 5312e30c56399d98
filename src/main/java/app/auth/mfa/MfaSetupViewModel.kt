/*
 * Runs email and password sign-in and turns the server's answer into a route string in loginResult
 * for the screen to follow. A login is either rejected with an error, redirected to the MFA
 * challenge with its ticket, or completed with a session saved to app state and storage.
 */
package app.auth.mfa

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ratelimit.AppState
import common.MfaApi
import kotlinx.coroutines.launch
import storage.KeyValueStorage

class MfaSetupViewModel(
    val kvStorage: KeyValueStorage
) : ViewModel() {
    var totpCode by mutableStateOf("")
    var recoveryCode by mutableStateOf("")
    var error by mutableStateOf<String?>(null)
    var mfaTicket by mutableStateOf<String?>(null)
    var sessionTicket by mutableStateOf<String?>(null)

    val email = mutableStateOf("")
    /**
     * Kept as a plain field, not Compose state, so the UI never observes it.
     */
    private var password = ""

    /** Where the screen goes once signed in: the chat, or the MFA challenge with its ticket and methods. */
    val loginResult = mutableStateOf<String?>(null)

    fun setEmail(value: String) {
        email.value = value
    }

    fun setPassword(value: String) {
        password = value
    }

    fun login() {
        error = null
        viewModelScope.launch {
            val response = try {
                MfaApi.login(email.value, password)
            } catch (e: Exception) {
                // Any thrown exception becomes an error response, so it follows the same error
                // branch.
                MfaApi.LoginResponse(error = MfaApi.Error(e.message ?: e.toString()))
            }
            response.error?.let {
                error = it.message
                return@launch
            }
            response.mfa?.let {
                mfaTicket = it.ticket
                // For ticket t1 and methods a and b, the route is mfa/t1/a,b.
                loginResult.value = "mfa/${it.ticket}/${it.allowedMethods.joinToString(",")}"
                return@launch
            }
            val session = response.session!!
            AppState.saveSessionToken(session.sessionToken)
            AppState.sessionId = session.sessionId
            kvStorage.put("sessionToken", session.sessionToken)
            kvStorage.put("sessionId", session.sessionId)
            loginResult.value = "chat"
        }
    }
}
