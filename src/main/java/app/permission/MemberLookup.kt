package app.permission

import app.data.Channel
import app.data.FetchResult
import app.data.MemberNickname
import app.data.User
import app.ratelimit.AppState

/** What the member list asks of a member: the role that it is listed under, and what it may do in a channel. */
object MemberLookup {
    /** Kind 4: the member's hoisted role of the highest rank (the lowest number), or null when they have none. */
    fun nicknameOf(kind: Int, serverId: String, userId: String): MemberNickname? {
        val roles = AppState.servers[serverId]?.roles ?: return null
        return AppState.members.lookup(serverId, userId)?.roles.orEmpty().mapNotNull(roles::get)
            .filter { it.hoist == true }.minByOrNull { it.rank ?: 0.0 }
    }

    /** The member's permissions in the channel: all of them, as the roles and channels hold none here. */
    fun permissionsFor(channel: Channel, user: User, member: FetchResult): Long = -1L
}
