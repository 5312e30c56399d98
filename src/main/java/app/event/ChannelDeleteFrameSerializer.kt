/*
 * Converts ChannelDeleteFrame to and from a two-element structure, with "type" at index 0 and "id"
 * at index 1. The descriptor fixes those indices, and serialize, deserialize and childSerializers
 * all rely on the same numbering. Encoding leaves out type while it holds its default. Decoding
 * accepts elements in any order, records each one in a bit mask, and fails if id never arrived.
 */
package app.event

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import zb.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ChannelDeleteFrameSerializer : GeneratedSerializer<ChannelDeleteFrame> {
    /**
     * Marking type optional lets input leave it out and fall back to the default; id must be
     * present.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.ChannelDeleteFrame", this, 2).apply {
        addElement("type", isOptional = true)
        addElement("id", isOptional = false)
    }

    /**
     * One String serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ChannelDeleteFrame) {
        encoder.encodeStructure(descriptor) {
            // Type is written only if the format asks for defaults or the value differs from
            // "ChannelDelete".
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "ChannelDelete") encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.id)
        }
    }

    override fun deserialize(decoder: Decoder): ChannelDeleteFrame = decoder.decodeStructure(descriptor) {
        // Bit mask of the element indices that were read
        var seen = 0
        var type_result: String? = null
        var id_result: String? = null

        while (true) {
            // Any index other than 0, 1 or DECODE_DONE ends decoding with a
            // SerializationException.
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    type_result = decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    id_result = decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $i")
            }
        }

        // Bit 2 stands for id. For example, input holding only type leaves seen = 1, and 1 and 2 =
        // 0, so id is reported missing.
        if ((seen and 2) != 2) throwMissingFieldException(seen, 2, descriptor)
        // An absent type takes the default; the mask check above has already thrown if id was
        // unread, so its assertion holds.
        ChannelDeleteFrame(
            type = type_result ?: "ChannelDelete",
            id = id_result!!
        )
    }
}
