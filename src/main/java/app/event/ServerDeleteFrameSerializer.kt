/*
 * Converts a ServerDeleteFrame to and from a structure of two string elements, type and id.
 * deserialize reads elements in whatever order the decoder yields them and records each in a bit
 * mask. It demands id and substitutes "ServerDelete" for a missing type. serialize follows the
 * same index order, with id last.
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

object ServerDeleteFrameSerializer : GeneratedSerializer<ServerDeleteFrame> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.ServerDeleteFrame", this, 2).apply {
            addElement(name = "type", isOptional = true)
            addElement(name = "id", isOptional = false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
    
    override fun deserialize(decoder: Decoder): ServerDeleteFrame {
            val composite = decoder.beginStructure(`descriptor`)
            // Bit 0b1 marks type and 0b10 marks id. An index outside 0 and 1 throws
            // UnknownFieldException rather than being skipped.
            var seen = 0
            var decoding = true
            var type: String? = null
            var id: String? = null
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

                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(`descriptor`)
            // 2 is 0b10, the id bit. Input holding only type gives seen = 1, and 1 and 2 is 0, so
            // the exception reports id as missing.
            if (2 != (2 and seen)) {
                throwMissingFieldException(seen, 2, `descriptor`)
            }
            // A type key present in the input is kept as read, even when it is not "ServerDelete".
            // Nothing here ties it to this frame kind.
            return ServerDeleteFrame(
                type = if (0 == (0b1 and seen)) "ServerDelete" else type!!,
                id = id!!
            )
        }
    
    override fun serialize(encoder: Encoder, `value`: ServerDeleteFrame) {
            val composite = encoder.beginStructure(`descriptor`)
            // The default type is not written unless the format encodes defaults, so the output may hold
            // only id.
            if (composite.shouldEncodeElementDefault(`descriptor`, 0) || `value`.type != "ServerDelete") {
                composite.encodeStringElement(`descriptor`, 0, `value`.type)
            }
            composite.encodeStringElement(`descriptor`, 1, `value`.id)
            composite.endStructure(`descriptor`)
        }
}
