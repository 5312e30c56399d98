/*
 * Reduces a frame to its type string by reading and writing a structure with one required string
 * element, type. deserialize asks the decoder for element indices until DECODE_DONE and records
 * each element found in a bit mask. It checks that mask only after endStructure. serialize always
 * writes type.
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

object AnyFrameSerializer : GeneratedSerializer<AnyFrame> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.AnyFrame", this, 1).apply {
            addElement(name = "type", isOptional = false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
    
    override fun deserialize(decoder: Decoder): AnyFrame {
            val composite = decoder.beginStructure(`descriptor`)
            // Bit 0b1 is set once type has been read. Any index other than 0 throws
            // UnknownFieldException instead of being skipped.
            var seen = 0
            var decoding = true
            var type: String? = null
            while (decoding) {
                val index = composite.decodeElementIndex(`descriptor`)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        type = composite.decodeStringElement(`descriptor`, 0)
                        seen = seen or 0b1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(`descriptor`)
            // The required mask is 1, the type bit. Input with no type key leaves seen at 0, and 0
            // and 1 is 0, so throwMissingFieldException is called before type!! can run.
            if (1 != (1 and seen)) {
                throwMissingFieldException(seen, 1, `descriptor`)
            }
            return AnyFrame(type = type!!)
        }
    
    override fun serialize(encoder: Encoder, `value`: AnyFrame) {
            val composite = encoder.beginStructure(`descriptor`)
            composite.encodeStringElement(`descriptor`, 0, `value`.type)
            composite.endStructure(`descriptor`)
        }
}
