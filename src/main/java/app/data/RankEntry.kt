package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A server as the API sends it; also known to the code as [Server]. */
@Serializable
data class RankEntry(
    @SerialName("_id") val id: String? = null,
    val owner: String? = null,
    val name: String? = null,
    val description: String? = null,
    @SerialName("channels") val channelIds: List<String>? = null,
    val categories: List<Category>? = null,
    val roles: Map<String, MemberNickname>? = null,
    val icon: AutumnResource? = null,
    val banner: AutumnResource? = null,
) {
    val serverName: String? get() = name
    val channels: List<String>? get() = channelIds
    val byMember: Map<String, MemberNickname>? get() = roles

    /** This server with the fields that an update sets, less those it clears ("Description", "Icon", "Banner"). */
    fun merge(data: RankEntry, clear: List<String>?): RankEntry = copy(
        owner = data.owner ?: owner,
        name = data.name ?: name,
        description = if (clear?.contains("Description") == true) null else data.description ?: description,
        channelIds = data.channelIds ?: channelIds,
        categories = data.categories ?: categories,
        roles = data.roles ?: roles,
        icon = if (clear?.contains("Icon") == true) null else data.icon ?: icon,
        banner = if (clear?.contains("Banner") == true) null else data.banner ?: banner,
    )
}

typealias Server = RankEntry

/** The serializer of a server, as the frames and companions name it. */
object ReadableState : tb.b_2<RankEntry>, KSerializer<RankEntry> by RankEntry.serializer()
