/*
 * Carries the embeds that a message gains, decoded through AppendableSerializer; a missing key
 * leaves embeds null.
 */
package app.event

import app.data.Embed
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.ListSerializer

/**
 * What a "MessageAppend" event adds to a message: its embeds.
 */
@Serializable(with = AppendableSerializer::class)
data class AppendableFrame(
    val embeds: List<Embed>? = null
) {
    companion object {
        /**
         * PUBLICATION lets racing first reads each build the serializer, and one result is kept.
         */
        internal val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Embed.serializer()) },
        )
    }
}
