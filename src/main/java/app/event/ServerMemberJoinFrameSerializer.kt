/*
 * Converts a ServerMemberJoinFrame to and from a structure of three string elements: type, id and
 * user. deserialize loops on decodeElementIndex until DECODE_DONE and sets one bit for each
 * element found. After endStructure it requires id and user and falls back to "ServerMemberJoin"
 * for an absent type. serialize writes the elements in index order.
 */
package app.event

import Bb.UnknownFieldException
import tb.KSerializer
import xb.SerialDescriptor
import yb.CompositeDecoder
import yb.Decoder
import yb.Encoder
import zb.GeneratedSerializer
import zb.PluginGeneratedSerialDescriptor
import zb.StringSerializer
import zb.throwMissingFieldException

object ServerMemberJoinFrameSerializer : GeneratedSerializer<ServerMemberJoinFrame> {
    /**
     * id and user are both plain strings. Swapping their order here without changing the indices
     * below would silently exchange the two values.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.ServerMemberJoinFrame", this, 3).apply {
            addElement(name = "type", isOptional = true)
            addElement(name = "id", isOptional = false)
            addElement(name = "user", isOptional = false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer)
    
    override fun deserialize(decoder: Decoder): ServerMemberJoinFrame {
            val composite = decoder.beginStructure(`descriptor`)
            var seen = 0
            var decoding = true
            var type: String? = null
            var id: String? = null
            var user: String? = null
            while (decoding) {
                val index = composite.decodeElementIndex(`descriptor`)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        type = composite.decodeStringElement(`descriptor`, 0)
                        seen = seen or 0b1
                    }

                    1 -> {
                        id = composite.decodeStringElement(`descriptor`, 1)
                        seen = seen or 0b10
                    }

                    2 -> {
                        // A repeated user key overwrites the earlier value, so the last one read
                        // is kept.
                        user = composite.decodeStringElement(`descriptor`, 2)
                        seen = seen or 0b100
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(`descriptor`)
            // 6 is 0b110, the id and user bits. With type and id but no user, seen is 0b011 (3),
            // and 3 and 6 is 2, so user is reported missing.
            if (6 != (6 and seen)) {
                throwMissingFieldException(seen, 6, `descriptor`)
            }
            return ServerMemberJoinFrame(
                type = if (0 == (0b1 and seen)) "ServerMemberJoin" else type!!,
                id = id!!,
                user = user!!
            )
        }
    
    override fun serialize(encoder: Encoder, `value`: ServerMemberJoinFrame) {
            val composite = encoder.beginStructure(`descriptor`)
            // The default type is skipped unless the format encodes defaults. id and user are always
            // written.
            if (composite.shouldEncodeElementDefault(`descriptor`, 0) || `value`.type != "ServerMemberJoin") {
                composite.encodeStringElement(`descriptor`, 0, `value`.type)
            }
            composite.encodeStringElement(`descriptor`, 1, `value`.id)
            composite.encodeStringElement(`descriptor`, 2, `value`.user)
            composite.endStructure(`descriptor`)
        }
}
