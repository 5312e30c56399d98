/*
 * Converts ServerUpdateFrame to and from a four-element structure: type, id, data and clear, in
 * index order. The data element is read and written through ReadableState. Clear shares the
 * companion's lazily built list serializer. Encoding drops a default type and a null clear.
 * Decoding collects elements in any order, marks each in a bit mask, and requires id and data
 * before building the frame.
 */
package app.event

import app.data.RankEntry
import app.data.ReadableState
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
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
object ServerUpdateFrameSerializer : GeneratedSerializer<ServerUpdateFrame> {
    /**
     * Type and clear may be omitted from input; id and data are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.ServerUpdateFrame", this, 4).apply {
        addElement("type", isOptional = true)
        addElement("id", isOptional = false)
        addElement("data", isOptional = false)
        addElement("clear", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The shared list serializer is wrapped as nullable to match List<String>?; entries must
        // follow descriptor index order.
        val clearSerializer = ServerUpdateFrame.childSerializers[3]!!.value.nullable
        return arrayOf(String.serializer(), String.serializer(), ReadableState, clearSerializer)
    }

    override fun serialize(encoder: Encoder, value: ServerUpdateFrame) {
        encoder.encodeStructure(descriptor) {
            // Type is written only when it is not "ServerUpdate" or when the format encodes
            // defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "ServerUpdate") encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.id)
            encodeSerializableElement(descriptor, 2, ReadableState, value.data)
            // Clear is written when non-null, or as an explicit null if the format encodes
            // defaults.
            if (shouldEncodeElementDefault(descriptor, 3) || value.clear != null) encodeNullableSerializableElement(descriptor, 3, ServerUpdateFrame.childSerializers[3]!!.value, value.clear)
        }
    }

    override fun deserialize(decoder: Decoder): ServerUpdateFrame = decoder.decodeStructure(descriptor) {
        // Bit mask of the element indices that were read
        var seen = 0
        var type_result: String? = null
        var id_result: String? = null
        var data_result: RankEntry? = null
        var clear_result: List<String>? = null

        while (true) {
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
                    // The earlier data value, if any, is handed back as the previous value when
                    // the element repeats.
                    data_result = decodeSerializableElement(descriptor, 2, ReadableState, data_result)
                    seen = seen or 4
                }
                3 -> {
                    // A null clear in the input sets bit 8 yet yields the same frame as a missing
                    // clear.
                    clear_result = decodeNullableSerializableElement(descriptor, 3, ServerUpdateFrame.childSerializers[3]!!.value, clear_result)
                    seen = seen or 8
                }
                DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $i")
            }
        }

        // 6 is bit 2 (id) plus bit 4 (data). For example, input with type, id and clear gives seen
        // = 11, and 11 and 6 = 2, so data is reported missing.
        if ((seen and 6) != 6) throwMissingFieldException(seen, 6, descriptor)
        // Id and data are guaranteed set after the mask check; type and clear fall back to their
        // defaults.
        ServerUpdateFrame(
            type = type_result ?: "ServerUpdate",
            id = id_result!!,
            data = data_result!!,
            clear = clear_result
        )
    }
}
