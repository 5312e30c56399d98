package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A server role: its name, colour and rank. */
@Serializable
data class MemberNickname(
    val name: String? = null,
    val colour: String? = null,
    val hoist: Boolean? = null,
    val rank: Double? = null,
) {
    /** This role with the fields that an update sets. */
    fun merge(data: MemberNickname): MemberNickname =
        MemberNickname(data.name ?: name, data.colour ?: colour, data.hoist ?: hoist, data.rank ?: rank)
}

object MemberNicknameSerializer : tb.b_2<MemberNickname>, KSerializer<MemberNickname> by MemberNickname.serializer()
