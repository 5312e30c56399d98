package app.login

import app.api.LoginRequest
import app.ratelimit.AppState
import common.MfaApi
import kotlinx.coroutines.CoroutineScope

/** Signs in with a form's request: an error is kept in its view model, a second factor goes to its step, and a session to the chat. */
class LoginTask(private val request: LoginRequest, private val navController: k4.j, private val viewModel: LoginViewModel, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = runCatching { MfaApi.login(request.email, request.password) }
            .getOrElse { MfaApi.LoginResponse(error = MfaApi.Error(it.message ?: it.toString())) }
        response.error?.let { viewModel.error.value = it.message; return }
        response.mfa?.let { navController.navigate("mfa/${it.ticket}/${it.allowedMethods.joinToString(",")}"); return }
        val session = response.session ?: return
        AppState.saveSessionToken(session.sessionToken)
        navController.navigate("chat")
    }
}
