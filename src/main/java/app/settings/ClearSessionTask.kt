package app.settings

import app.attachments.SessionViewModel
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.readstate.ReadStateRepository
import app.realtime.SocketManager
import io.ktor.client.request.post
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Logs out: the server forgets the session, and the device forgets its stored session and everything that came
 * with it. The completion argument of the compiled form is not used.
 */
class ClearSessionTask(private val session: SessionViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A server that cannot be reached, or has already revoked the session, still leaves the device signed out.
        runCatching { ApiClient.client.post(ApiClient.url("/auth/session/logout")) }
        session.kvStorage.remove("sessionToken")
        session.kvStorage.remove("sessionId")
        session.kvStorage.keys("draftContent/").forEach(session.kvStorage::remove)
        session.kvStorage.remove("currentDestination")
        session.kvStorage.keys("lastChannel/").forEach(session.kvStorage::remove)
        session.kvStorage.remove("ageConfirmed")
        SocketManager.disconnect()
        AppState.clear()
        ReadStateRepository.lastRead.clear()
        session.token.value = ""
        session.isReady.value = false
    }
}
