/*
 * Converts Member to and from a structured format with six nullable elements, whose serial names
 * (such as _id and joined_at) differ from the property names. The descriptor gives each element an
 * index. Deserialize reads keys in any order into local variables by that index and then builds a
 * Member. Serialize writes the same indices in order and leaves out null fields unless the encoder
 * asks for defaults.
 */
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import Bb.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import zb.PluginGeneratedSerialDescriptor

/** Singleton serializer for `Member`. */
@OptIn(InternalSerializationApi::class)
object MemberSerializer : GeneratedSerializer<Member>, tb.b_2<Member> {
    /**
     * Index order is the contract here: element 0 is _id and element 5 is timeout. The when
     * branches and encode calls below use the same numbers, so reordering or inserting an element
     * means updating all three places.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.core.model.schemas.Member", this, 6).apply {
        addElement("_id", true)
        addElement("joined_at", true)
        addElement("avatar", true)
        addElement("roles", true)
        addElement("nickname", true)
        addElement("timeout", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = run {
        val g1 = Member.childSerializers
        val b = MemberIdSerializer.nullable
        val a = String.serializer()
        // Each entry is nullable, matching the nullable fields. Position i must be the serializer
        // that deserialize and serialize use for index i; the roles serializer comes from slot 3
        // of Member.childSerializers.
        arrayOf<KSerializer<*>>(b, a.nullable, AvatarSerializer.nullable, g1[3].value.nullable, a.nullable, a.nullable)
    }

    override fun deserialize(decoder: Decoder): Member {
        val descriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        val g1 = Member.childSerializers
        var id: MemberId? = null
        var joinedAt: String? = null
        var avatar: AutumnResource? = null
        var roles: List<String>? = null
        var nickname: String? = null
        var timeout: String? = null
        var loop = true
        // Keys may arrive in any order. The loop ends on DECODE_DONE, and any field whose key
        // never appears stays null.
        while (loop) {
            // An index outside 0 to 5 is rejected by throwing, not skipped.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> id = dec.decodeNullableSerializableElement(descriptor, 0, MemberIdSerializer, id)
                1 -> joinedAt = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), joinedAt)
                2 -> avatar = dec.decodeNullableSerializableElement(descriptor, 2, AvatarSerializer, avatar)
                3 -> roles = dec.decodeNullableSerializableElement(descriptor, 3, g1[3].value, roles)
                4 -> nickname = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), nickname)
                5 -> timeout = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), timeout)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Arguments are passed by position, so their order must match Member's constructor
        // parameters.
        return Member(id, joinedAt, avatar, roles, nickname, timeout)
    }

    override fun serialize(encoder: Encoder, value: Member) {
        val descriptor = descriptor
        val enc = encoder.beginStructure(descriptor)
        val g1 = Member.childSerializers
        val a = String.serializer()
        // A null field is written only if the encoder asks for default values. Otherwise it is
        // left out, so a Member with just a nickname encodes as that one key.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.id != null) enc.encodeNullableSerializableElement(descriptor, 0, MemberIdSerializer, value.id)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.joinedAt != null) enc.encodeNullableSerializableElement(descriptor, 1, a, value.joinedAt)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.avatar != null) enc.encodeNullableSerializableElement(descriptor, 2, AvatarSerializer, value.avatar)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.roles != null) enc.encodeNullableSerializableElement(descriptor, 3, g1[3].value, value.roles)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.nickname != null) enc.encodeNullableSerializableElement(descriptor, 4, a, value.nickname)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.timeout != null) enc.encodeNullableSerializableElement(descriptor, 5, a, value.timeout)
        enc.endStructure(descriptor)
    }
}
