package app.attachments

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.queryGeo
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.settings.ClearSessionTask
import app.settings.SettingsProvider
import app.storage.KeyValueStorage
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import onboarding.model.OnboardingResponseSerializer
import schemas.HealthNotice

@SuppressLint("StaticFieldLeak")
class MainViewModel(
    val context: Context,
    val kvStorage: KeyValueStorage,
) : ViewModel() {
    val message: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    val items: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)
    val ready: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)
    val geoAllowed: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)
    val pendingResult: MutableStateFlow<Any?> = MutableStateFlow<Any?>(null)
    val loading: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)
    val isDemo: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val healthData: MutableStateFlow<HealthNotice?> = MutableStateFlow(null)
    val isHealthLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoginLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // Background work started together with the view model
        viewModelScope.launch { startRefreshGeo() }
        viewModelScope.launch { checkConnection() }
    }

    /**
     * True only for HTTP status 200; any exception yields false. init discards the result.
     */
    suspend fun checkConnection(): Boolean {
        return try {
            ApiClient.client
                .get(ApiClient.url("/"))
                .status.value == 200
        } catch (_: Exception) {
            false
        }
    }

    /**
     * message is set before ready becomes true, so a collector reacting to ready already sees s.
     */
    suspend fun storeValue(s: String) {
        message.emit(s)
        ready.emit(true)
    }

    /**
     * Restores the session stored on the device, if any, and stores where the program goes: the greeting without
     * one, the onboarding while the account has no name yet, else the chat.
     */
    fun checkLoggedInState() {
        viewModelScope.launch {
            val sessionToken = kvStorage.get("sessionToken")
            if (sessionToken == null) {
                storeValue("login/greeting")
                return@launch
            }
            AppState.loadSession(sessionToken)
            AppState.sessionId = kvStorage.get("sessionId")
            val hello = try {
                val answer = ApiClient.client.get(ApiClient.url("/onboard/hello"))
                // A session that the server refuses (ended on another device) is no session: it is logged out.
                if (answer.status == HttpStatusCode.Unauthorized) return@launch logOut()
                ApiClient.json.decodeFromString(OnboardingResponseSerializer, answer.bodyAsText())
            } catch (_: Exception) {
                null
            }
            storeValue(if (hello?.onboarding == true) "onboarding" else "chat")
        }
    }

    /** Logs out, and goes back to the greeting with nothing left behind it. */
    fun logOut() {
        viewModelScope.launch {
            ClearSessionTask(SessionViewModel(kvStorage), null)(this)
            storeValue("login/greeting")
        }
    }

    fun onDismissHealthAlert() {
        healthData.value = null
    }

    fun onDismissLoginError() {
        isLoginLoading.value = false
    }

    /** Sends the program to another destination, even the one that it was last sent to. */
    fun updateNextDestination(destination: String) {
        viewModelScope.launch { EmitMessageJob(this@MainViewModel, destination).run() }
    }

    suspend fun startRefreshGeo() {
        try {
            // A null result throws here, is caught below, and leaves geoState unchanged.
            val queryGeo = queryGeo() ?: error("You shall not unset this value")
            composeRuntime@ run {
                val geoState = SettingsProvider.geoState
                val value = geoState.value
                val erro = "You shall not apply a laxer value"
                // A stricter stored state may not be replaced by a laxer one
                if (value != null && !value.allowed && queryGeo.allowed) {
                    throw IllegalStateException(erro)
                }
                // Reached only when the stored state is null, allowed, or the new one is
                // not allowed either.
                geoState.value = queryGeo
            }
        } catch (e: Exception) {
            // Every Exception ends here, so startRefreshGeo never rethrows one to its caller.
            io.sentry.android.core.P_2.c("MainActivity", "Failed to query geo state", e)
        }
    }
}
