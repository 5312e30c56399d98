package app.screens

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException

/** A library that the app is built with, as the open-source licences list names it (read by [LibrarySerializer]). */
class Library(
    val uniqueId: String,
    val funding: Ab.f_2,
    val developers: List<Developer>,
    val artifactVersion: String,
    val description: String,
    val scm: Scm?,
    val name: String,
    val licenses: List<String>,
    val website: String?,
    val organization: Organization?,
) {
    /** As the serializer builds it ([mask]: bit i set when element i was read); a required element left unread is null here. */
    constructor(
        mask: Int, uniqueId: String?, funding: Ab.f_2?, developers: List<Developer>?, artifactVersion: String?,
        description: String?, scm: Scm?, name: String?, licenses: List<String>?, website: String?, organization: Organization?,
    ) : this(
        uniqueId ?: missing("uniqueId"), funding ?: missing("funding"), developers ?: missing("developers"),
        artifactVersion ?: missing("artifactVersion"), description ?: missing("description"), scm, name ?: missing("name"),
        licenses ?: missing("licenses"), website, organization,
    )

    private companion object {
        fun missing(field: String): Nothing = throw SerializationException("Library: $field is missing")
    }
}

/** Where a library's source is kept. */
@Serializable
data class Scm(val url: String? = null, val connection: String? = null)

/** Who publishes a library. */
@Serializable
data class Organization(val name: String? = null, val url: String? = null)

/** The open-source licences list (`R.raw.config`). */
@Serializable
data class ChannelFilterState(val libraries: List<@Serializable(with = LibrarySerializer::class) Library>)
