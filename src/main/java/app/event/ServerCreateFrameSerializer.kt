/*
 * Converts a ServerCreateFrame to and from a four-element structure: type, id, server and
 * channels. type and id use StringSerializer, server uses ReadableState, and channels uses the
 * list serializer at index 3 of ServerCreateFrame.lazySerializers, the only non-null entry there.
 * deserialize gathers elements by index into a bit mask and requires id, server and channels. It
 * supplies "ServerCreate" when type is absent. serialize writes the elements back in the same
 * index order.
 */
package app.event

import app.data.Channel
import app.data.RankEntry
import app.data.ReadableState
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

object ServerCreateFrameSerializer : GeneratedSerializer<ServerCreateFrame> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.ServerCreateFrame", this, 4).apply {
            addElement(name = "type", isOptional = true)
            addElement(name = "id", isOptional = false)
            addElement(name = "server", isOptional = false)
            addElement(name = "channels", isOptional = false)
        }
    
    /**
     * ReadableState is passed directly as the serializer for the server element, here and in both
     * deserialize and serialize. All three places must change together if that element's
     * serializer changes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, ReadableState, ServerCreateFrame.lazySerializers[3]!!.value)
    
    override fun deserialize(decoder: Decoder): ServerCreateFrame {
            val composite = decoder.beginStructure(`descriptor`)
            val serializers = ServerCreateFrame.lazySerializers
            var seen = 0
            var decoding = true
            var type: String? = null
            var id: String? = null
            var server: RankEntry? = null
            var channels: List<Channel>? = null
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
                        // The server decoded so far is passed as the previous value. A repeated
                        // server key is decoded again, and the last result is assigned.
                        server = composite.decodeSerializableElement(`descriptor`, 2, ReadableState, server)
                        seen = seen or 0b100
                    }

                    3 -> {
                        channels = composite.decodeSerializableElement(`descriptor`, 3, serializers[3]!!.value, channels) as List<Channel>?
                        seen = seen or 0b1000
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(`descriptor`)
            // 14 is 0b1110, covering id, server and channels. Input without server leaves seen at
            // 0b1011 (11), and 11 and 14 is 10, so the missing-field exception is thrown before
            // any !! below runs.
            if (14 != (14 and seen)) {
                throwMissingFieldException(seen, 14, `descriptor`)
            }
            return ServerCreateFrame(
                type = if (0 == (0b1 and seen)) "ServerCreate" else type!!,
                id = id!!,
                server = server!!,
                channels = channels!!
            )
        }
    
    override fun serialize(encoder: Encoder, `value`: ServerCreateFrame) {
            val composite = encoder.beginStructure(`descriptor`)
            val serializers = ServerCreateFrame.lazySerializers
            // type is omitted when it is "ServerCreate" unless the format encodes defaults. The other
            // three elements are always written.
            if (composite.shouldEncodeElementDefault(`descriptor`, 0) || `value`.type != "ServerCreate") {
                composite.encodeStringElement(`descriptor`, 0, `value`.type)
            }
            composite.encodeStringElement(`descriptor`, 1, `value`.id)
            composite.encodeSerializableElement(`descriptor`, 2, ReadableState, `value`.server)
            composite.encodeSerializableElement(`descriptor`, 3, serializers[3]!!.value as KSerializer<List<Channel>>, `value`.channels)
            composite.endStructure(`descriptor`)
        }
}
