/*
 * Holds the Compose-observed state of the MFA challenge screen and starts verification; the submit
 * methods store the entered code first because the launched verification reads it back from this
 * view model rather than from its arguments.
 */
package app.auth.mfa

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import storage.KeyValueStorage

class MfaChallengeViewModel(
    val kvStorage: KeyValueStorage
) : ViewModel() {
    var totpCode by mutableStateOf("")
    var recoveryCode by mutableStateOf("")
    var errorMessage by mutableStateOf<String?>(null)
    var isVerified by mutableStateOf(false)

    fun setError(message: String?) {
        errorMessage = message
    }

    fun submitTotp(mfaTicket: String, code: String) {
        totpCode = code
        MfaSubmitAction(this, mfaTicket, false)
    }

    fun submitRecoveryCode(mfaTicket: String, code: String) {
        recoveryCode = code
        MfaSubmitAction(this, mfaTicket, true)
    }
}
