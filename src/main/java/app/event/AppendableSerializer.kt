/*
 * Converts an AppendableFrame to and from a structure whose one optional element, embeds, is a
 * nullable list of Embed. Both directions take the list serializer from index 0 of
 * AppendableFrame.lazySerializers and cast it to KSerializer<List<Embed>>. childSerializers wraps
 * that same serializer with nullable, so an explicit null is accepted for the element. Unlike the
 * other frame serializers here, deserialize has no required-field check, so an empty structure
 * yields AppendableFrame(embeds = null).
 */
package app.event

import Bb.UnknownFieldException
import app.data.Embed
import tb.KSerializer
import serialization.nullable
import xb.SerialDescriptor
import yb.CompositeDecoder
import yb.Decoder
import yb.Encoder
import zb.GeneratedSerializer
import zb.PluginGeneratedSerialDescriptor

object AppendableSerializer : GeneratedSerializer<AppendableFrame> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.Appendable", this, 1).apply {
            addElement(name = "embeds", isOptional = true)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (AppendableFrame.lazySerializers[0]!!.value as KSerializer<List<Embed>>).nullable,
    )
    
    override fun deserialize(decoder: Decoder): AppendableFrame {
            val composite = decoder.beginStructure(`descriptor`)
            val serializers = AppendableFrame.lazySerializers
            var seen = 0
            var decoding = true
            var embeds: List<Embed>? = null
            while (decoding) {
                val index = composite.decodeElementIndex(`descriptor`)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        // The embeds decoded so far is passed as the previous value. If the key
                        // appears more than once, the result of the last decode is what gets
                        // assigned.
                        embeds = composite.decodeNullableSerializableElement(`descriptor`, 0, serializers[0]!!.value as KSerializer<List<Embed>>, embeds)
                        seen = seen or 0b1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(`descriptor`)
            return AppendableFrame(embeds = embeds)
        }
    
    override fun serialize(encoder: Encoder, `value`: AppendableFrame) {
            val composite = encoder.beginStructure(`descriptor`)
            val serializers = AppendableFrame.lazySerializers
            // A null embeds list is left out of the output unless the format encodes defaults.
            if (composite.shouldEncodeElementDefault(`descriptor`, 0) || `value`.embeds != null) {
                composite.encodeNullableSerializableElement(`descriptor`, 0, serializers[0]!!.value as KSerializer<List<Embed>>, `value`.embeds)
            }
            composite.endStructure(`descriptor`)
        }
}
