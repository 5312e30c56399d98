/*
 * Converts ServerRoleUpdateFrame to and from a five-element structure: type, id, role_id, data and
 * clear, in that index order. The data element goes through MemberNicknameSerializer. The clear
 * element reuses the list serializer held in the frame's companion, so both the frame and this
 * object read the same lazily built instance. Encoding skips a default type and a null clear.
 * Decoding gathers elements in any order into a bit mask and requires id, role_id and data.
 */
package app.event

import app.data.MemberNickname
import app.data.MemberNicknameSerializer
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
object ServerRoleUpdateFrameSerializer : GeneratedSerializer<ServerRoleUpdateFrame> {
    /**
     * The roleId property is named "role_id" in the encoded form. Type and clear may be absent;
     * the other three are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.ServerRoleUpdateFrame", this, 5).apply {
        addElement("type", isOptional = true)
        addElement("id", isOptional = false)
        addElement("role_id", isOptional = false)
        addElement("data", isOptional = false)
        addElement("clear", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Clear is nullable, so the list serializer is wrapped as nullable; the array order must
        // follow the descriptor indices.
        val clearSerializer = ServerRoleUpdateFrame.childSerializers[4]!!.value.nullable
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), MemberNicknameSerializer, clearSerializer)
    }

    override fun serialize(encoder: Encoder, value: ServerRoleUpdateFrame) {
        encoder.encodeStructure(descriptor) {
            // The type string is skipped while it equals "ServerRoleUpdate", unless the format
            // encodes defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "ServerRoleUpdate") encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.id)
            encodeStringElement(descriptor, 2, value.roleId)
            encodeSerializableElement(descriptor, 3, MemberNicknameSerializer, value.data)
            // A null clear is left out unless defaults are encoded, in which case it is written as
            // an explicit null.
            if (shouldEncodeElementDefault(descriptor, 4) || value.clear != null) encodeNullableSerializableElement(descriptor, 4, ServerRoleUpdateFrame.childSerializers[4]!!.value, value.clear)
        }
    }

    override fun deserialize(decoder: Decoder): ServerRoleUpdateFrame = decoder.decodeStructure(descriptor) {
        // Bit mask of the element indices that were read
        var seen = 0
        var type_result: String? = null
        var id_result: String? = null
        var roleId_result: String? = null
        var data_result: MemberNickname? = null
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
                    roleId_result = decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The value read so far is passed as the previous value, so a repeated data
                    // element is decoded with it in hand.
                    data_result = decodeSerializableElement(descriptor, 3, MemberNicknameSerializer, data_result)
                    seen = seen or 8
                }
                4 -> {
                    // An explicit null still sets bit 0x10 but leaves clear_result null, which
                    // gives the same result as an absent key.
                    clear_result = decodeNullableSerializableElement(descriptor, 4, ServerRoleUpdateFrame.childSerializers[4]!!.value, clear_result)
                    seen = seen or 0x10
                }
                DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $i")
            }
        }

        // 14 = 2 + 4 + 8 covers id, role_id and data; type (1) and clear (0x10) are not checked.
        // For example, seen = 7 lacks bit 8, so data is reported missing.
        if ((seen and 14) != 14) throwMissingFieldException(seen, 14, descriptor)
        // The mask check ensures the three asserted values were read; type falls back to its
        // default and clear stays null if absent.
        ServerRoleUpdateFrame(
            type = type_result ?: "ServerRoleUpdate",
            id = id_result!!,
            roleId = roleId_result!!,
            data = data_result!!,
            clear = clear_result
        )
    }
}
