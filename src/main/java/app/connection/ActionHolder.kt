package app.connection

import app.realtime.ConnectionState
import app.realtime.SocketManager

/** The events socket's state for the reconnection: a connection under way, or asked for, is Reconnecting. */
object ActionHolder {
    @Volatile
    private var reconnecting = false

    @JvmStatic
    fun getState(): Actor = when (SocketManager.connectionState()) {
        ConnectionState.Connected -> Actor.Connected
        ConnectionState.Connecting -> Actor.Reconnecting
        ConnectionState.Disconnected -> if (reconnecting) Actor.Reconnecting else Actor.Disconnected
    }

    @JvmStatic
    fun setState(state: Actor) {
        reconnecting = state == Actor.Reconnecting
    }
}
