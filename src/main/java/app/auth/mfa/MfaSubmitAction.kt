/*
 * Clears any earlier error, then runs recovery-code or authenticator verification in the view
 * model's coroutine scope.
 */
package app.auth.mfa

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MfaSubmitAction(viewModel: MfaChallengeViewModel, mfaTicket: String, useRecoveryCode: Boolean) {
    viewModel.setError(null)
    viewModel.viewModelScope.launch {
        if (useRecoveryCode) MfaRecoveryVerification(viewModel, mfaTicket) else MfaCodeSubmission(viewModel, mfaTicket)
    }
}
