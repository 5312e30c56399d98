/*
 * Checks the view model's authenticator code against the ticket; on success it stores the session
 * token and id in app state and key-value storage, then sets isVerified.
 */
package app.auth.mfa

import api.TotpCodeRequest
import common.MfaApi
import app.ratelimit.AppState

suspend fun MfaCodeSubmission(viewModel: MfaChallengeViewModel, mfaTicket: String) {
    val prefs = viewModel.kvStorage
    val response = MfaApi.verifyTotp(mfaTicket, TotpCodeRequest(viewModel.totpCode))
    response.error?.let {
        viewModel.setError(it.message)
        return
    }

    // A missing session makes the non-null assertion throw, and that ends up here as an error
    // message.
    try {
        val session = response.session!!
        val sessionToken = session.sessionToken
        val sessionId = session.sessionId
        AppState.saveSessionToken(sessionToken)
        AppState.sessionId = sessionId
        prefs.put("sessionToken", sessionToken)
        prefs.put("sessionId", sessionId)
        viewModel.isVerified = true
    } catch (e: Exception) {
        viewModel.setError(e.message ?: "Unknown error")
    }
}
