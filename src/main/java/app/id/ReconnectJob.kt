package app.id

import app.realtime.SocketManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 2: connects the events socket again; its state then follows the connection. */
class ReconnectJob(private val kind: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SocketManager.connect()
    }
}
