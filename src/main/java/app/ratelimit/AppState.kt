package app.ratelimit

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.Snapshot
import app.data.Channel
import app.data.ChatMessage
import app.data.Emoji
import app.data.Member
import app.data.MemberId
import app.data.RankEntry
import app.data.User
import app.event.ReadyFrame
import kotlinx.coroutines.Dispatchers

/**
 * What the client knows: the session, the signed-in user, and the users, servers, channels, members and emojis
 * that the socket's Ready frame and later events bring. The maps are snapshot state, so screens that read them
 * follow their changes.
 */
object AppState {
    @JvmField
    val instance: AppState = this

    /** Where socket and state work runs. */
    val dispatcher = Dispatchers.IO

    /** The session token that requests and the socket authenticate with; "" when signed out. */
    @Volatile
    var currentToken: String = ""
        private set

    var sessionId: String? = null

    /** This device's session, as the sessions list names it. */
    val deviceId: String? get() = sessionId

    /** The signed-in user's id. */
    @Volatile
    var selfId: String? = null

    val currentUserId: String? get() = selfId
    val currentUserKey: String? get() = selfId

    val users = mutableStateMapOf<String, User>()

    /** The users with a relationship to the signed-in one (friends, requests either way, blocked), as Ready brings them. */
    val friends: List<User> get() = users.values.filter { it.relationship != null && it.id != selfId }
    val servers = mutableStateMapOf<String, RankEntry>()
    /** The servers by id, as the drawer's choice of a server's channel reads them. */
    val rankEntries: MutableMap<String, RankEntry> get() = servers
    val channels = mutableStateMapOf<String, Channel>()
    @JvmField
    val emojis = mutableStateMapOf<String, Emoji>()
    val members = MemberStore()
    val messageCache = mutableStateMapOf<String, ChatMessage>()

    /** Users fetched one by one, beside those the socket brought. */
    val userCache: MutableMap<String, User> get() = users

    fun saveSessionToken(token: String) {
        currentToken = token
    }

    /** A session that is signed in, or null. */
    val pendingSession: String? get() = currentToken.ifEmpty { null }

    /** Restores a stored session: its token is used from now on. */
    fun loadSession(token: String) = saveSessionToken(token)

    /** Forgets the session and everything that came with it. */
    fun clear() {
        currentToken = ""
        sessionId = null
        selfId = null
        users.clear()
        servers.clear()
        channels.clear()
        emojis.clear()
        members.clear()
        messageCache.clear()
    }

    /**
     * Takes in what a Ready frame holds, in one snapshot: a screen never sees the maps emptied between the old state
     * and the new (one that read them empty missed the filling that followed). The socket applies it on the main thread,
     * as every frame.
     */
    fun applyReady(ready: ReadyFrame) {
        Snapshot.withMutableSnapshot {
            users.clear()
            servers.clear()
            channels.clear()
            emojis.clear()
            // Messages may have changed while the socket was down; the open channel's reload caches them afresh.
            messageCache.clear()
            ready.users.forEach { user -> user.id?.let { users[it] = user } }
            // The signed-in user comes with the relationship "User".
            selfId = ready.users.firstOrNull { it.relationship == "User" }?.id
            ready.servers.forEach { server -> server.id?.let { servers[it] = server } }
            ready.channels.forEach { channel -> channel.id?.let { channels[it] = channel } }
            ready.emojis.forEach { emoji -> emoji.id?.let { emojis[it] = emoji } }
        }
    }

    /** Server members by server and user. */
    class MemberStore {
        private val members = mutableStateMapOf<MemberId, Member>()

        fun lookup(serverId: String, userId: String): Member? = members[MemberId(serverId, userId)]

        fun put(member: Member) {
            member.id?.let { members[it] = member }
        }

        fun put(userId: String, member: Member) = put(member)

        fun contains(userId: String, serverId: String): Boolean = lookup(serverId, userId) != null

        fun remove(serverId: String, userId: String) {
            members.remove(MemberId(serverId, userId))
        }

        fun removeServer(serverId: String) {
            members.keys.removeAll { it.server == serverId }
        }

        fun clear() = members.clear()

        fun all(): Map<MemberId, Member> = members.toMap()
    }

    /** The channels that the client knows, by id, as the drawer's view model reads them. */
    val channelCache: MutableMap<String, Channel> get() = channels

    /** The servers, as the member list reads their roles. */
    val ranks: Map<String, RankEntry> get() = servers

    /** The users, as the member list's rows read them. */
    val profilesByUserId: Map<String, User> get() = users

    /** The users and members as they stand now, a new value on each change of one (the member list loads again then). */
    val state: Any get() = users.toMap() to members.all()
}
