/*
 * Converts ChannelStopTypingFrame to and from a three-element structure: type at index 0, id at 1
 * and user at 2. That numbering is shared by the descriptor, childSerializers, serialize and
 * deserialize. Output drops type when it equals "ChannelStopTyping". Input may list elements in
 * any order; a bit mask tracks which were read, and a missing id or user aborts decoding.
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
object ChannelStopTypingFrameSerializer : GeneratedSerializer<ChannelStopTypingFrame> {
    /**
     * Only type may be left out; id and user are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.ChannelStopTypingFrame", this, 3).apply {
        addElement("type", isOptional = true)
        addElement("id", isOptional = false)
        addElement("user", isOptional = false)
    }

    /**
     * Serializers in descriptor index order, all String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ChannelStopTypingFrame) {
        encoder.encodeStructure(descriptor) {
            // A default type is written only if the format encodes defaults; any other value is
            // always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "ChannelStopTyping") encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.id)
            encodeStringElement(descriptor, 2, value.user)
        }
    }

    override fun deserialize(decoder: Decoder): ChannelStopTypingFrame = decoder.decodeStructure(descriptor) {
        // Bit mask of the element indices that were read
        var seen = 0
        var type_result: String? = null
        var id_result: String? = null
        var user_result: String? = null

        while (true) {
            // Indices outside 0 to 2, other than DECODE_DONE, raise a SerializationException.
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    type_result = decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    id_result = decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    user_result = decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $i")
            }
        }

        // The required bits are 2 (id) and 4 (user). For example, input with only type and user
        // gives seen = 5, and 5 and 6 = 4, so id is reported missing.
        if ((seen and 6) != 6) throwMissingFieldException(seen, 6, descriptor)
        // Id and user are known to be set once the mask check passes; an absent type becomes
        // "ChannelStopTyping".
        ChannelStopTypingFrame(
            type = type_result ?: "ChannelStopTyping",
            id = id_result!!,
            user = user_result!!
        )
    }
}
