package app.login

import app.api.LoginRequest
import app.ratelimit.AppState
import common.MfaApi
import kotlinx.coroutines.CoroutineScope

/** Signs in with a form's request and, once a session is given, goes to the chat. */
class LoginTask(private val request: LoginRequest, private val navController: k4.j, private val viewModel: LoginViewModel, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = runCatching { MfaApi.login(request.email, request.password).session }.getOrNull() ?: return
        AppState.saveSessionToken(session.sessionToken)
        navController.navigate("chat")
    }
}
