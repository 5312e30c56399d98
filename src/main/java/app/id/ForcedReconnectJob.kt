package app.id

import app.connection.ActionHolder
import app.connection.Actor
import app.realtime.SocketManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 2: closes the events socket, whatever its state, and connects it again. */
class ForcedReconnectJob(private val kind: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SocketManager.disconnect()
        SocketManager.connect()
        ActionHolder.setState(Actor.Disconnected)
    }
}
