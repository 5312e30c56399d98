/*
 * Follows the same flow as the authenticator path but sends the view model's recovery code. An API
 * error goes to setError; otherwise the session is saved to app state and storage and isVerified
 * flips, which ChatOpenedEffect reacts to.
 */
package app.auth.mfa

import api.RecoveryCodeRequest
import common.MfaApi
import app.ratelimit.AppState

suspend fun MfaRecoveryVerification(viewModel: MfaChallengeViewModel, mfaTicket: String) {
    val prefs = viewModel.kvStorage
    val response = MfaApi.verifyRecovery(mfaTicket, RecoveryCodeRequest(viewModel.recoveryCode))
    response.error?.let {
        viewModel.setError(it.message)
        return
    }

    try {
        val session = response.session!!
        val sessionToken = session.sessionToken
        val sessionId = session.sessionId
        AppState.saveSessionToken(sessionToken)
        AppState.sessionId = sessionId
        prefs.put("sessionToken", sessionToken)
        prefs.put("sessionId", sessionId)
        // Set last, so the chat only opens after both stores hold the session.
        viewModel.isVerified = true
    } catch (e: Exception) {
        viewModel.setError(e.message ?: "Unknown error")
    }
}
