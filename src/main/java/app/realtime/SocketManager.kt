package app.realtime

import app.brand.SelfUserSource
import app.chat2.ChannelRepository
import app.chat2.fetchApiInfo
import app.connection.ActionHolder
import app.connection.Actor
import app.event.AnyFrame
import app.event.ChannelDeleteFrame
import app.event.ChannelJoinedEvent
import app.event.MessageReceivedEvent
import app.event.MessageRemovedEvent
import app.event.MessageUpdatedEvent
import app.event.ChannelStartTypingFrame
import app.event.ChannelStopTypingFrame
import app.event.ReadyFrame
import app.session.ResetEvent
import app.event.ServerCreateFrame
import app.event.ServerDeleteFrame
import app.event.ServerMemberJoinFrame
import app.event.ServerRoleUpdateFrame
import app.event.ServerUpdateFrame
import app.event.UserMoveVoiceChannelFrame
import app.data.Channel
import app.data.ChatMessage
import app.data.Emoji
import app.data.Member
import app.data.MemberId
import app.data.User
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.readstate.ReadStateRepository
import app.ratelimit.JsonConfig
import app.realtime.frames.AuthorizationFrame
import app.realtime.frames.AuthorizationFrameSerializer
import app.realtime.frames.MessageItem
import app.realtime.frames.PingFrameSerializer
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

enum class ConnectionState { Disconnected, Connecting, Connected }

/**
 * The events socket: signs in with the session token, takes the Ready frame and later events into [AppState],
 * and hands every decoded event on to [events] for the screens that follow a channel.
 */
object SocketManager {
    private val scope = CoroutineScope(SupervisorJob() + AppState.dispatcher)
    private val state = MutableStateFlow(ConnectionState.Disconnected)
    private val frames = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    private var job: Job? = null

    @Volatile
    var session: DefaultClientWebSocketSession? = null
        private set

    /** The Ready frames taken, one at each connection: a channel away from the screen meanwhile tells by them that it missed one. */
    var readies = 0
        private set

    val events: SharedFlow<Any> get() = frames

    fun connectionState(): ConnectionState = state.value

    /** The state as it changes. */
    val states: StateFlow<ConnectionState> get() = state

    /** Connects with the current session token, unless already connected or connecting. */
    fun connect(): Job {
        // A reconnection asked for is served by this call, whose state is the socket's from here on: asked for and never
        // served (its job cancelled before it ran), it would hold off every later one.
        ActionHolder.setState(Actor.Disconnected)
        job?.takeIf { it.isActive }?.let { return it }
        return scope.launch {
            state.value = ConnectionState.Connecting
            var socket: DefaultClientWebSocketSession? = null
            try {
                socket = ApiClient.client.webSocketSession(fetchApiInfo().ws)
                session = socket
                send(AuthorizationFrameSerializer, AuthorizationFrame(AppState.currentToken))
                val pings = launch {
                    while (true) {
                        delay(PING_INTERVAL)
                        send(PingFrameSerializer, MessageItem(System.currentTimeMillis()))
                    }
                }
                try {
                    // Each frame is applied on the main thread: Compose's recomposer (1.8) drops a change that another
                    // thread applies while it hands earlier changes to its compositions, and a screen that read the old
                    // state then never shows the new (a home without its servers, one of two accepted friends).
                    for (frame in socket.incoming) {
                        if (frame is Frame.Text) frame.readText().let { withContext(Dispatchers.Main.immediate) { handle(it) } }
                    }
                } finally {
                    pings.cancel()
                }
            } catch (e: Exception) {
                // A dropped connection, or an answer that is no socket's (a proxy's error page at the server's root), leaves
                // the socket disconnected until the next connect().
                if (e is CancellationException) throw e
            } finally {
                // The socket closes with its reading (cancelled by disconnect(), or failed), so the server no longer counts it.
                socket?.cancel()
                // A connection made since this one was closed keeps its own session.
                if (session === socket) {
                    session = null
                    state.value = ConnectionState.Disconnected
                }
            }
        }.also { job = it }
    }

    fun disconnect() {
        job?.cancel()
        job = null
    }

    private suspend fun <T> send(serializer: KSerializer<T>, frame: T) {
        session?.let { ApiClient.send(it, JsonConfig.json.encodeToString(serializer, frame)) }
    }

    /** Applies one frame of the socket to the app state and hands its event on. */
    suspend fun handle(text: String) {
        fun <T> decode(deserializer: DeserializationStrategy<T>): T = JsonConfig.json.decodeFromString(deserializer, text)
        val event: Any = when (decode(AnyFrame.serializer()).type) {
            "Authenticated" -> {
                state.value = ConnectionState.Connected
                return
            }
            // The state comes again whole at each connection, so what the open channel holds is stale: it loads again; a
            // channel gone meanwhile (or with its server) gives way, as one deleted while the socket is up does.
            "Ready" -> decode(ReadyFrame.serializer()).let { ready ->
                val known = AppState.channels.keys.toList()
                AppState.applyReady(ready)
                known.filterNot(AppState.channels::containsKey).forEach { frames.emit(ChannelDeleteFrame(id = it)) }
                readies++
                ResetEvent
            }
            "ServerCreate" -> decode(ServerCreateFrame.serializer()).also { frame ->
                AppState.servers[frame.id] = frame.server
                frame.channels.forEach { channel -> channel.id?.let { AppState.channels[it] = channel } }
                // The server's own emojis (of one joined), which the frame's model does not hold.
                JsonConfig.json.parseToJsonElement(text).jsonObject["emojis"]?.jsonArray.orEmpty()
                    .map { JsonConfig.json.decodeFromJsonElement(Emoji.serializer(), it) }.forEach { emoji -> emoji.id?.let { AppState.emojis[it] = emoji } }
            }
            "ServerUpdate" -> decode(ServerUpdateFrame.serializer()).also { frame ->
                AppState.servers[frame.id]?.let { old -> AppState.servers[frame.id] = old.merge(frame.data, frame.clear) }
            }
            "ServerDelete" -> decode(ServerDeleteFrame.serializer()).also { frame ->
                val channels = AppState.servers.remove(frame.id)?.channelIds.orEmpty()
                channels.forEach { AppState.channels.remove(it) }
                AppState.members.removeServer(frame.id)
                // Its channels go with it: the open one gives way to the home, as a deleted channel does.
                channels.forEach { frames.emit(ChannelDeleteFrame(id = it)) }
            }
            "ServerMemberJoin" -> decode(ServerMemberJoinFrame.serializer()).also { frame ->
                AppState.members.put(Member(id = MemberId(frame.id, frame.user)))
            }
            "ServerMemberLeave" -> {
                val frame = JsonConfig.json.parseToJsonElement(text).jsonObject
                AppState.members.remove(frame.getValue("id").jsonPrimitive.content, frame.getValue("user").jsonPrimitive.content)
                return
            }
            "ServerRoleUpdate" -> decode(ServerRoleUpdateFrame.serializer()).also { frame ->
                AppState.servers[frame.id]?.let { server ->
                    val roles = server.roles.orEmpty()
                    val role = roles[frame.roleId]?.merge(frame.data) ?: frame.data
                    AppState.servers[frame.id] = server.copy(roles = roles + (frame.roleId to role))
                }
            }
            "Message" -> decode(ChatMessage.serializer()).also { message ->
                message.id?.let { AppState.messageCache[it] = message }
                message.channelId?.let { id -> AppState.channels[id]?.let { AppState.channels[id] = it.copy(lastMessageId = message.id) } }
            }
            "ChannelAck" -> {
                val frame = JsonConfig.json.parseToJsonElement(text).jsonObject
                ReadStateRepository.lastRead[frame.getValue("id").jsonPrimitive.content] = frame.getValue("message_id").jsonPrimitive.content
                return
            }
            "MessageUpdate" -> JsonConfig.json.parseToJsonElement(text).jsonObject.let { frame ->
                val id = frame.getValue("id").jsonPrimitive.content
                val data = frame.getValue("data")
                AppState.messageCache[id]?.let { AppState.messageCache[id] = it.merge(JsonConfig.json.decodeFromJsonElement(ChatMessage.serializer(), data)) }
                MessageReceivedEvent(frame.getValue("channel").jsonPrimitive.content, id, data.toString())
            }
            "MessageDelete" -> JsonConfig.json.parseToJsonElement(text).jsonObject.let { frame ->
                val id = frame.getValue("id").jsonPrimitive.content
                val channelId = frame.getValue("channel").jsonPrimitive.content
                AppState.messageCache.remove(id)
                // A deleted last message leaves the channel's newest one as its last: as the server holds it, since the cache
                // need not hold the channel's messages, else the newest one held (none when none is held).
                AppState.channels[channelId]?.takeIf { it.lastMessageId == id }?.let { channel ->
                    val last = runCatching { ChannelRepository.fetchMessages(channelId, 1, true, null, null, null).messages.orEmpty().firstOrNull()?.id }
                        .getOrElse { AppState.messageCache.values.filter { it.channelId == channelId }.mapNotNull { it.id }.maxOrNull() }
                    AppState.channels[channelId] = channel.copy(lastMessageId = last)
                }
                ChannelJoinedEvent(channelId, id)
            }
            // A reaction changes the held message, which the open channel then shows (as MessageUpdated or MessageRemoved).
            "MessageReact", "MessageUnreact" -> JsonConfig.json.parseToJsonElement(text).jsonObject.let { frame ->
                fun field(name: String) = frame.getValue(name).jsonPrimitive.content
                val (id, channel, user, emoji) = listOf(field("id"), field("channel_id"), field("user_id"), field("emoji_id"))
                val adds = field("type") == "MessageReact"
                AppState.messageCache[id]?.let { message ->
                    val users = message.reactions?.get(emoji).orEmpty().let { if (adds) it - user + user else it - user }
                    AppState.messageCache[id] = message.copy(reactions = (message.reactions.orEmpty() + (emoji to users)).filterValues { it.isNotEmpty() })
                }
                if (adds) MessageUpdatedEvent(channel, id) else MessageRemovedEvent(channel, id)
            }
            // A deleted channel leaves its server's list too, from which the home picks the channel to open.
            "ChannelDelete" -> decode(ChannelDeleteFrame.serializer()).also { frame ->
                AppState.channels.remove(frame.id)?.serverId?.let { id -> AppState.servers[id]?.let { AppState.servers[id] = it.copy(channelIds = it.channelIds?.minus(frame.id)) } }
            }
            // A channel made since the Ready, such as a conversation that another user opened with this one (who is fetched
            // when not held, to name it).
            "ChannelCreate" -> decode(Channel.serializer()).also { channel ->
                channel.recipients.orEmpty().forEach { runCatching { SelfUserSource.fetch(it) } }
                channel.id?.let { AppState.channels[it] = channel }
            }
            // Another user as the signed-in one now relates to them, and whether a user is online.
            "UserRelationship" -> JsonConfig.json.decodeFromJsonElement(User.serializer(), JsonConfig.json.parseToJsonElement(text).jsonObject.getValue("user"))
                .also { user -> user.id?.let { AppState.users[it] = user } }
            "UserUpdate" -> JsonConfig.json.parseToJsonElement(text).jsonObject.let { frame ->
                val id = frame.getValue("id").jsonPrimitive.content
                val data = JsonConfig.json.decodeFromJsonElement(User.serializer(), frame.getValue("data"))
                AppState.users[id]?.let { AppState.users[id] = it.copy(online = data.online ?: it.online, status = data.status ?: it.status) }
                data
            }
            "ChannelStartTyping" -> decode(ChannelStartTypingFrame.serializer())
            "ChannelStopTyping" -> decode(ChannelStopTypingFrame.serializer())
            "UserMoveVoiceChannel" -> decode(UserMoveVoiceChannelFrame.serializer())
            else -> return
        }
        frames.emit(event)
    }

    private const val PING_INTERVAL = 30_000L
}
