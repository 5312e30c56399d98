package app.data

import kotlinx.serialization.Serializable

/** Why a message or a server is reported, by the names that the report carries. */
@Serializable
enum class DrawerViewModel {
    NoneSpecified,
    Illegal,
    PromotesHarm,
    SpamAbuse,
    Malware,
    Harassment,
}

/** Why a user is reported, by the names that the report carries. */
@Serializable
enum class UserReportReason {
    NoneSpecified,
    SpamAbuse,
    InappropriateProfile,
    Impersonation,
    Underage,
}
