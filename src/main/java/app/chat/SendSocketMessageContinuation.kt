package app.chat

import app.ratelimit.ApiClient
import app.ratelimit.JsonConfig
import app.realtime.ConnectionState
import app.realtime.SocketManager
import app.realtime.frames.BeginTypingFrame
import app.realtime.frames.BeginTypingFrameSerializer

/**
 * Continuation body for [sendSocketMessage]: guards on the current channel's id,
 * the socket's [ConnectionState.Connected] state and its session, then sends
 * a [BeginTypingFrame] through [ApiClient.send].
 */
internal suspend fun ChatViewModel.sendSocketMessage() {
    val channelId = currentChannel()?.id ?: return
    // Typing frames are dropped unless the socket is connected.
    if (SocketManager.connectionState() != ConnectionState.Connected) return
    val frame = BeginTypingFrame(channelId)
    // Without a session the frame is built but never sent.
    val session = SocketManager.session ?: return
    ApiClient.send(session, JsonConfig.json.encodeToString(BeginTypingFrameSerializer, frame))
}
