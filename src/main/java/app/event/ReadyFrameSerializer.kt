/*
 * Converts a ReadyFrame to and from a six-element structure, in this index order: type, users,
 * servers, channels, emojis and voice_states. Each list element uses the serializer at the same
 * index of ReadyFrame.lazySerializers, and type uses StringSerializer. deserialize collects
 * elements in whatever order the decoder reports them and tracks which were seen in a bit mask. It
 * then requires the four main lists and fills in defaults for type and voice_states. serialize
 * writes the elements back in index order, dropping the two optional ones when they hold their
 * defaults.
 */
package app.event

import Bb.UnknownFieldException
import app.data.Channel
import app.data.Emoji
import app.data.Server
import app.data.User
import app.data.VoiceState
import tb.KSerializer
import xb.SerialDescriptor
import yb.CompositeDecoder
import yb.Decoder
import yb.Encoder
import zb.GeneratedSerializer
import zb.PluginGeneratedSerialDescriptor
import zb.StringSerializer
import zb.throwMissingFieldException

object ReadyFrameSerializer : GeneratedSerializer<ReadyFrame> {
    /**
     * The order of elements here fixes the indices used by the when branches, the seen bits and
     * lazySerializers. Adding or reordering an element means changing all of them together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.api.realtime.frames.receivable.ReadyFrame", this, 6).apply {
            addElement(name = "type", isOptional = true)
            addElement(name = "users", isOptional = false)
            addElement(name = "servers", isOptional = false)
            addElement(name = "channels", isOptional = false)
            addElement(name = "emojis", isOptional = false)
            addElement(name = "voice_states", isOptional = true)
        }
    
    /**
     * Reading .value forces each lazy list serializer to be built. Entry 0 of lazySerializers is
     * null and is never read in this file, which is why StringSerializer fills index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, ReadyFrame.lazySerializers[1]!!.value, ReadyFrame.lazySerializers[2]!!.value, ReadyFrame.lazySerializers[3]!!.value, ReadyFrame.lazySerializers[4]!!.value, ReadyFrame.lazySerializers[5]!!.value)
    
    override fun deserialize(decoder: Decoder): ReadyFrame {
            val composite = decoder.beginStructure(`descriptor`)
            val serializers = ReadyFrame.lazySerializers
            // Bit n is set when element n has been decoded, from 0b1 for type through 0b100000 for
            // voice_states.
            var seen = 0
            var decoding = true
            var type: String? = null
            var users: List<User>? = null
            var servers: List<Server>? = null
            var channels: List<Channel>? = null
            var emojis: List<Emoji>? = null
            var voiceStates: List<VoiceState>? = null
            while (decoding) {
                val index = composite.decodeElementIndex(`descriptor`)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        type = composite.decodeStringElement(`descriptor`, 0)
                        seen = seen or 0b1
                    }

                    1 -> {
                        // The cast restores the element type, because lazySerializers holds
                        // KSerializer<*>.
                        users = composite.decodeSerializableElement(`descriptor`, 1, serializers[1]!!.value, users) as List<User>?
                        seen = seen or 0b10
                    }

                    2 -> {
                        servers = composite.decodeSerializableElement(`descriptor`, 2, serializers[2]!!.value, servers) as List<Server>?
                        seen = seen or 0b100
                    }

                    3 -> {
                        channels = composite.decodeSerializableElement(`descriptor`, 3, serializers[3]!!.value, channels) as List<Channel>?
                        seen = seen or 0b1000
                    }

                    4 -> {
                        emojis = composite.decodeSerializableElement(`descriptor`, 4, serializers[4]!!.value, emojis) as List<Emoji>?
                        seen = seen or 0b10000
                    }

                    5 -> {
                        voiceStates = composite.decodeSerializableElement(`descriptor`, 5, serializers[5]!!.value, voiceStates) as List<VoiceState>?
                        seen = seen or 0b100000
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(`descriptor`)
            // 30 is 0b11110, the bits for users, servers, channels and emojis. Input missing
            // emojis gives seen = 0b101111 (47), and 47 and 30 is 14, not 30, so
            // throwMissingFieldException reports it.
            if (30 != (30 and seen)) {
                throwMissingFieldException(seen, 30, `descriptor`)
            }
            // An absent type becomes "Ready" and an absent voice_states becomes an empty list,
            // matching the constructor defaults. The four required lists were all decoded, because
            // the mask check passed.
            return ReadyFrame(
                type = if (0 == (0b1 and seen)) "Ready" else type!!,
                users = users!!,
                servers = servers!!,
                channels = channels!!,
                emojis = emojis!!,
                voiceStates = if (0 == (0b100000 and seen)) emptyList() else voiceStates!!
            )
        }
    
    override fun serialize(encoder: Encoder, `value`: ReadyFrame) {
            val composite = encoder.beginStructure(`descriptor`)
            val serializers = ReadyFrame.lazySerializers
            // type is left out when it equals "Ready" unless the format encodes defaults. Decoding
            // restores "Ready" when the key is absent.
            if (composite.shouldEncodeElementDefault(`descriptor`, 0) || `value`.type != "Ready") {
                composite.encodeStringElement(`descriptor`, 0, `value`.type)
            }
            composite.encodeSerializableElement(`descriptor`, 1, serializers[1]!!.value as KSerializer<List<User>>, `value`.users)
            composite.encodeSerializableElement(`descriptor`, 2, serializers[2]!!.value as KSerializer<List<Server>>, `value`.servers)
            composite.encodeSerializableElement(`descriptor`, 3, serializers[3]!!.value as KSerializer<List<Channel>>, `value`.channels)
            composite.encodeSerializableElement(`descriptor`, 4, serializers[4]!!.value as KSerializer<List<Emoji>>, `value`.emojis)
            // The comparison is by list content, so a ReadyFrame whose voiceStates is any empty
            // list encodes without the voice_states key unless the format encodes defaults.
            if (composite.shouldEncodeElementDefault(`descriptor`, 5) || `value`.voiceStates != emptyList<VoiceState>()) {
                composite.encodeSerializableElement(`descriptor`, 5, serializers[5]!!.value as KSerializer<List<VoiceState>>, `value`.voiceStates)
            }
            composite.endStructure(`descriptor`)
        }
}
