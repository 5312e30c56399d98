package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** The id of a server member: the server and the user. */
@Serializable
data class MemberId(val server: String, val user: String) {
    val userId: String get() = user
    val channelId: String get() = server
}

object MemberIdSerializer : tb.b_2<MemberId>, KSerializer<MemberId> by MemberId.serializer()

/** A user's membership of a server. */
@Serializable(with = MemberSerializer::class)
data class Member(
    val id: MemberId? = null,
    val joinedAt: String? = null,
    val avatar: AutumnResource? = null,
    val roles: List<String>? = null,
    val nickname: String? = null,
    val timeout: String? = null,
) {
    companion object {
        /** Element serializers by field index, as MemberSerializer reads them. */
        val childSerializers: Array<Lazy<KSerializer<List<String>>>> =
            Array(6) { lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) } }
    }

    /** The member's user. */
    val userId: String get() = id!!.user
}
