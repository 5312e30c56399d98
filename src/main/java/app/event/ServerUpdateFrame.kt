/*
 * Carries id, a RankEntry payload and an optional clear list of strings, with type defaulting to
 * "ServerUpdate". The companion holds the lazily built clear serializer at index 3.
 */
package app.event

import app.data.RankEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ServerUpdateFrameSerializer::class)
public data class ServerUpdateFrame(
    val type: String = "ServerUpdate",
    val id: String,
    val data: RankEntry,
    val clear: List<String>? = null
) {
    public companion object {
        val childSerializers: Array<Lazy<KSerializer<List<String>>>?> = arrayOf(null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    }
}
