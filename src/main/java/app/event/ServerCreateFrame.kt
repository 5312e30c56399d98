package app.event

import app.data.Channel
import app.data.RankEntry
import tb.KSerializer
import kotlinx.serialization.Serializable
import serialization.ListSerializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Fired when the user creates or joins a new [Server].
 * @property id The ID of the new server.
 * @property server The new server.
 * @property channels All of the channels that the new Server has.
 */
@Serializable(with = ServerCreateFrameSerializer::class)
data class ServerCreateFrame(
    val type: String = "ServerCreate",
    val id: String,
    val server: RankEntry,
    val channels: List<Channel>
) {
    /**
     * Only index 3 (channels) is used. Entries 0 to 2 stay null because type and id use
     * StringSerializer and server uses ReadableState directly. Positions follow the descriptor
     * order.
     */
    companion object {
        internal val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Channel.serializer()) },
        )
    }
}
