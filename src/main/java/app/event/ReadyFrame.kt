package app.event

import app.data.Channel
import app.data.Emoji
import app.data.Server
import app.data.User
import app.data.VoiceState
import tb.KSerializer
import tb.SerialName
import kotlinx.serialization.Serializable
import serialization.ListSerializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * The "Ready" websocket event.
 * @property users All of the users that the client can see.
 * @property servers All of the servers that the client is in.
 * @property channels All of the channels that are in the servers that the client is in.
 * @property emojis All of the emojis from all of the servers that the current user is in.
 */
@Serializable(with = ReadyFrameSerializer::class)
data class ReadyFrame(
    val type: String = "Ready",
    val users: List<User>,
    val servers: List<Server>,
    val channels: List<Channel>,
    val emojis: List<Emoji>,
    @SerialName("voice_states")
    val voiceStates: List<VoiceState> = emptyList()
) {
    /**
     * Positions must match the element order in ReadyFrameSerializer's descriptor. The serializer
     * reads entries 1 to 5 with !!, so a null or shifted entry throws or decodes a field with the
     * wrong list type. PUBLICATION mode lets racing threads each build a serializer, but only one
     * is kept.
     */
    companion object {
        // Element serializers by field index; index 0 (type) uses the plain string serializer.
        internal val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(User.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Server.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Channel.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Emoji.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(VoiceState.serializer()) },
        )
    }
}
