/*
 * Converts UserMoveVoiceChannelFrame to and from a three-element structure: type at index 0, node
 * at 1 and token at 2. The descriptor, childSerializers, serialize and deserialize all share this
 * numbering. Encoding writes type only when it differs from "UserMoveVoiceChannel" or the format
 * requests defaults. Decoding reads elements in any order, keeps a bit mask of what arrived, and
 * stops with an error if node or token is missing.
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
object UserMoveVoiceChannelFrameSerializer : GeneratedSerializer<UserMoveVoiceChannelFrame> {
    /**
     * Node and token are required; type is optional and defaults when absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.UserMoveVoiceChannelFrame", this, 3).apply {
        addElement("type", isOptional = true)
        addElement("node", isOptional = false)
        addElement("token", isOptional = false)
    }

    /**
     * Three String serializers, one per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: UserMoveVoiceChannelFrame) {
        encoder.encodeStructure(descriptor) {
            // An unchanged "UserMoveVoiceChannel" type is left out of the output unless the format
            // encodes defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "UserMoveVoiceChannel") encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.node)
            encodeStringElement(descriptor, 2, value.token)
        }
    }

    override fun deserialize(decoder: Decoder): UserMoveVoiceChannelFrame = decoder.decodeStructure(descriptor) {
        // Bit mask of the element indices that were read
        var seen = 0
        var type_result: String? = null
        var node_result: String? = null
        var token_result: String? = null

        while (true) {
            // Any index other than 0, 1, 2 or DECODE_DONE triggers a SerializationException.
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    type_result = decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    node_result = decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    token_result = decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $i")
            }
        }

        // 6 combines bit 2 (node) and bit 4 (token). For example, input carrying only node gives
        // seen = 2, and 2 and 6 = 2, which is not 6, so token is reported missing.
        if ((seen and 6) != 6) throwMissingFieldException(seen, 6, descriptor)
        // Passing the mask check means node and token were both read; an absent type takes its
        // default.
        UserMoveVoiceChannelFrame(
            type = type_result ?: "UserMoveVoiceChannel",
            node = node_result!!,
            token = token_result!!
        )
    }
}
