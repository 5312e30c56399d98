/*
 * Converts ChannelStartTypingFrame to and from a three-element structure: type at index 0, id at 1
 * and user at 2. The same indices are used by the descriptor, by childSerializers and by both
 * directions of conversion, so they must stay aligned. Encoding skips a default type. Decoding
 * gathers elements in any order, notes each one in a bit mask, and requires both id and user.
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
object ChannelStartTypingFrameSerializer : GeneratedSerializer<ChannelStartTypingFrame> {
    /**
     * Type is the only optional element; id and user must appear in every input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.ChannelStartTypingFrame", this, 3).apply {
        addElement("type", isOptional = true)
        addElement("id", isOptional = false)
        addElement("user", isOptional = false)
    }

    /**
     * Order must follow the descriptor indices: type, id, user.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ChannelStartTypingFrame) {
        encoder.encodeStructure(descriptor) {
            // The type string is written only when it differs from "ChannelStartTyping" or the
            // format encodes defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "ChannelStartTyping") encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.id)
            encodeStringElement(descriptor, 2, value.user)
        }
    }

    override fun deserialize(decoder: Decoder): ChannelStartTypingFrame = decoder.decodeStructure(descriptor) {
        // Bit mask of the element indices that were read
        var seen = 0
        var type_result: String? = null
        var id_result: String? = null
        var user_result: String? = null

        while (true) {
            // Any index other than 0, 1, 2 or DECODE_DONE is rejected with a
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
                2 -> {
                    user_result = decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $i")
            }
        }

        // 6 is bit 2 (id) plus bit 4 (user). For example, input with type and id gives seen = 3,
        // and 3 and 6 = 2, so user is named missing.
        if ((seen and 6) != 6) throwMissingFieldException(seen, 6, descriptor)
        // Passing the mask check guarantees id and user were read; type falls back to its default
        // when absent.
        ChannelStartTypingFrame(
            type = type_result ?: "ChannelStartTyping",
            id = id_result!!,
            user = user_result!!
        )
    }
}
