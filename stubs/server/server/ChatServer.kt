// Stands in for the chat server, which cannot be reached here: a small working server on 127.0.0.1 that keeps its
// accounts, sessions, users, servers, channels, members and messages in memory and computes every answer from them.
// REST paths as the app calls them; the events socket at /ws (Authenticate, then Ready and the events that follow
// each change; typing relayed, Ping answered with Pong). Accounts and their servers come from a seed file. The discovery
// page (/discover) is plain HTML that links each seeded server's invite.
package server

import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.request.receiveMultipart
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.utils.io.toByteArray
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.patch
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.DefaultWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import io.ktor.websocket.send
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ChatServer {
    class Account(val email: String, val password: String, val userId: String, val totpSecret: String?, val recoveryCodes: MutableList<String>)
    class Session(val id: String, val token: String, val userId: String, val name: String)
    class Message(
        val id: String, val channel: String, val author: String, var content: String, val nonce: String?,
        val replies: List<String> = emptyList(), val attachments: List<String> = emptyList(), val system: JsonObject? = null,
    ) {
        /** Who reacted with each emoji, in the order of the first reaction with it. */
        val reactions = LinkedHashMap<String, MutableSet<String>>()
    }

    private val accounts = ConcurrentHashMap<String, Account>()
    private val tickets = ConcurrentHashMap<String, String>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val users = ConcurrentHashMap<String, JsonObject>()
    /** Each user's profile: its text ("content") and background. */
    private val profiles = ConcurrentHashMap<String, JsonObject>()
    private val servers = ConcurrentHashMap<String, JsonObject>()
    private val channels = ConcurrentHashMap<String, JsonObject>()
    private val members = ConcurrentHashMap<String, MutableSet<String>>()
    /** The servers' custom emojis, each with its parent server and creator. */
    private val emojis = ConcurrentHashMap<String, JsonObject>()
    private val messages = CopyOnWriteArrayList<Message>()
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    /** The name and type that each uploaded file came with ("filename", "content_type"). */
    private val fileInfo = ConcurrentHashMap<String, JsonObject>()
    /** The last message that each user has read in each channel. */
    private val acks = ConcurrentHashMap<Pair<String, String>, String>()
    /** The servers' invites by code, each with its server, channel and creator. */
    private val invites = ConcurrentHashMap<String, JsonObject>()
    /** The seed's servers, in seed order, each with the invite that the discovery page links to it. */
    private val discoverable = LinkedHashMap<String, String>()
    /** Each user's mute of a channel, by user and channel: one's own, as the others' channels show none. */
    private val mutes = ConcurrentHashMap<Pair<String, String>, JsonElement>()
    /** Each user's relationship to another, as the first of the pair sees it: Outgoing, Incoming, Friend, Blocked, BlockedOther. */
    private val relations = ConcurrentHashMap<Pair<String, String>, String>()
    /** The reports received, each with its reporter ("author_id"). */
    val reports = CopyOnWriteArrayList<JsonObject>()
    /** The push token that each session has subscribed with, by session id. */
    val pushTokens = ConcurrentHashMap<String, String>()
    private val sockets = ConcurrentHashMap<DefaultWebSocketSession, String>()
    /** The session that each events socket signed in with, by its id. */
    private val socketSessions = ConcurrentHashMap<DefaultWebSocketSession, String>()
    /** Who is typing where, (channel, user), to the wait after which their typing runs out. */
    private val typing = ConcurrentHashMap<Pair<String, String>, Job>()

    /** The GIF service's library, in seed order: id to title and tags. */
    private val gifs = LinkedHashMap<String, Pair<String, List<String>>>()
    private var engine: EmbeddedServer<*, *>? = null
    /** The port taken at the first start, which a start after a stop takes again (the app still points at it). */
    private var lastPort = 0

    val url: String get() = "http://127.0.0.1:${port()}"

    private fun port() = runBlocking { engine!!.engine.resolvedConnectors().first().port }

    /** The status that a new user starts with. */
    private val onlineStatus = buildJsonObject { put("presence", "Online") }

    private val random = java.security.SecureRandom()
    private var lastMillis = 0L
    private var sequence = 0L

    /**
     * A ULID: the time in milliseconds, then a part that is random for each new millisecond and grows within one, in
     * Crockford's base 32, so that ids sort in the order made.
     */
    @Synchronized
    private fun newId(): String {
        val time = System.currentTimeMillis()
        sequence = if (time == lastMillis) sequence + 1 else random.nextLong() ushr 5
        lastMillis = time
        val digits = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"
        fun encode(value: Long, length: Int) = (length - 1 downTo 0).joinToString("") { digits[(value ushr (5 * it)).toInt() and 31].toString() }
        return encode(time, 10) + "0000" + encode(sequence, 12)
    }

    /**
     * Loads accounts, users, servers, channels, categories and custom emojis from a seed: {"accounts": [{"email", "password",
     * "username", "totp_secret"?, "recovery_codes"?, "requests"? (emails it has asked to be friends)}], "servers": [{"name", "owner" (an email), "members" (emails), "channels":
     * [names], "categories"?: [{"title", "channels": [names]}], "emojis"?: [names, each given a plain picture]}], "gifs":
     * [{"title", "tags": [search terms]}]}.
     */
    fun seed(text: String): ChatServer {
        val seed = Json.parseToJsonElement(text).jsonObject
        val byEmail = HashMap<String, String>()
        seed["accounts"]?.jsonArray?.forEach { entry ->
            val account = entry.jsonObject
            val id = newId()
            val email = account.string("email")!!
            byEmail[email] = id
            accounts[email] = Account(
                email, account.string("password")!!, id, account.string("totp_secret"),
                account["recovery_codes"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty().toMutableList(),
            )
            users[id] = buildJsonObject {
                put("_id", id)
                put("username", account.string("username"))
                put("discriminator", "0001")
                put("status", onlineStatus)
            }
        }
        // An account's "requests" name the accounts that it has asked to be friends.
        seed["accounts"]?.jsonArray?.forEach { entry ->
            val me = byEmail[entry.jsonObject.string("email")]!!
            entry.jsonObject["requests"]?.jsonArray?.forEach { other ->
                relations[me to byEmail[other.jsonPrimitive.content]!!] = "Outgoing"
                relations[byEmail[other.jsonPrimitive.content]!! to me] = "Incoming"
            }
        }
        seed["gifs"]?.jsonArray?.forEach { entry ->
            val gif = entry.jsonObject
            gifs[newId()] = gif.string("title")!! to gif["tags"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
        }
        seed["servers"]?.jsonArray?.forEach { entry ->
            val spec = entry.jsonObject
            val owner = byEmail[spec.string("owner")]!!
            val serverId = createServer(
                owner, spec.string("name")!!, null,
                spec["channels"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content },
                spec["members"]?.jsonArray.orEmpty().mapNotNull { byEmail[it.jsonPrimitive.content] },
            )
            // The discovery page's invite to it, of the server's owner, to its first channel.
            discoverable[serverId] = newInvite(serverId, owner, servers[serverId]!!["channels"]!!.jsonArray.firstOrNull()?.jsonPrimitive?.content).string("_id")!!
            // A category lists channels of the server by name.
            spec["categories"]?.jsonArray?.let { categories ->
                fun channelId(name: String) = channels.values.single { it.string("server") == serverId && it.string("name") == name }.string("_id")!!
                servers[serverId] = JsonObject(servers[serverId]!! + ("categories" to JsonArray(categories.map { category ->
                    buildJsonObject {
                        put("id", newId())
                        put("title", category.jsonObject.string("title"))
                        put("channels", JsonArray(category.jsonObject["channels"]!!.jsonArray.map { JsonPrimitive(channelId(it.jsonPrimitive.content)) }))
                    }
                })))
            }
            // The channels that ask for an age gate.
            spec["nsfw"]?.jsonArray.orEmpty().forEach { name ->
                channels.values.single { it.string("server") == serverId && it.string("name") == name.jsonPrimitive.content }.let { channel ->
                    channels[channel.string("_id")!!] = JsonObject(channel + ("nsfw" to JsonPrimitive(true)))
                }
            }
            // Roles by name, each with its rank (the lower, the higher), whether it is listed apart ("hoist"), and its members.
            spec["roles"]?.jsonArray?.let { roles ->
                servers[serverId] = JsonObject(servers[serverId]!! + ("roles" to JsonObject(roles.associate { entry ->
                    val role = entry.jsonObject
                    val roleId = newId()
                    role["members"]?.jsonArray.orEmpty().forEach { email ->
                        memberRoles.getOrPut(serverId to byEmail[email.jsonPrimitive.content]!!) { CopyOnWriteArrayList() }.add(roleId)
                    }
                    roleId to JsonObject(role - "members")
                })))
            }
            spec["emojis"]?.jsonArray.orEmpty().forEach { name ->
                val id = newId()
                emojis[id] = buildJsonObject {
                    put("_id", id)
                    put("parent", buildJsonObject { put("type", "Server"); put("id", serverId) })
                    put("creator_id", owner)
                    put("name", name.jsonPrimitive.content)
                }
                files[id] = "emojis" to picture(name.jsonPrimitive.content, 32, 32, "png")
            }
        }
        return this
    }

    /** Makes a server with its channels and members; returns its id. */
    private fun createServer(owner: String, name: String, description: String?, channelNames: List<String>, memberIds: List<String>): String {
        val id = newId()
        val channelIds = channelNames.map { channelName ->
            newId().also { channelId ->
                channels[channelId] = buildJsonObject {
                    put("_id", channelId)
                    put("channel_type", "TextChannel")
                    put("name", channelName)
                    put("server", id)
                }
            }
        }
        servers[id] = buildJsonObject {
            put("_id", id)
            put("owner", owner)
            put("name", name)
            description?.let { put("description", it) }
            put("channels", JsonArray(channelIds.map(::JsonPrimitive)))
        }
        members[id] = (memberIds + owner).toMutableSet()
        return id
    }

    fun seed(file: File): ChatServer = seed(file.readText())

    /** Makes and keeps an invite to the server, by its creator, to the channel. */
    private fun newInvite(serverId: String?, creator: String, channel: String?): JsonObject = buildJsonObject {
        put("type", "Server"); put("_id", newId().takeLast(8)); put("server", serverId)
        put("creator", creator); put("channel", channel)
    }.also { invites[it.string("_id")!!] = it }

    private fun gifUrl(id: String) = "$url/gifs/media/$id"

    /** A plain picture in a colour of its own, taken from [seed]: a hue of middle lightness, which shows on a light or a dark ground. */
    private fun picture(seed: String, width: Int, height: Int, format: String): ByteArray {
        val picture = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        picture.setRGB(0, 0, width, height, IntArray(width * height) { java.awt.Color.HSBtoRGB((seed.hashCode() and 0xFFFF) / 65536f, 0.6f, 0.85f) }, 0, width)
        return ByteArrayOutputStream().also { ImageIO.write(picture, format, it) }.toByteArray()
    }

    /** Set from a stop until the next start: a request that reaches the server while it stops is refused, as a stopped one answers none. */
    @Volatile private var stopped = false

    fun start(): ChatServer {
        stopped = false
        engine = embeddedServer(CIO, port = lastPort, host = "127.0.0.1") {
            install(ContentNegotiation) { json() }
            install(WebSockets)
            intercept(ApplicationCallPipeline.Plugins) { if (stopped) call.respond(HttpStatusCode.ServiceUnavailable).also { finish() } }
            routing {
                get("/") { call.respond(buildJsonObject { put("ws", url.replace("http", "ws") + "/ws") }) }
                // The discovery page: the seed's servers, each linked to its invite on the host that the app takes for its own.
                get("/discover") {
                    val links = discoverable.entries.joinToString("\n") { (id, code) ->
                        "<li><a href=\"https://app.instance.example/invite/$code\">${servers[id]?.string("name")}</a></li>"
                    }
                    call.respondText("<!DOCTYPE html>\n<html><body><h1>Discover</h1><ul>\n$links\n</ul></body></html>", ContentType.Text.Html)
                }
                post("/auth/session/login") { call.login() }
                post("/auth/account/create") {
                    val body = Json.parseToJsonElement(call.receiveText()).jsonObject
                    val email = body.string("email")?.trim().orEmpty()
                    val password = body.string("password").orEmpty()
                    when {
                        !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> call.error(HttpStatusCode.BadRequest, "IncorrectData")
                        password.length < 8 -> call.error(HttpStatusCode.BadRequest, "CompromisedPassword")
                        accounts.containsKey(email) -> call.error(HttpStatusCode.Conflict, "EmailInUse")
                        else -> {
                            // There is no mail here, so the address counts as confirmed at once.
                            val id = newId()
                            accounts[email] = Account(email, password, id, null, mutableListOf())
                            users[id] = buildJsonObject { put("_id", id); put("status", onlineStatus) }
                            call.respond(HttpStatusCode.NoContent)
                        }
                    }
                }
                post("/onboard/complete") {
                    val session = call.session() ?: return@post
                    val username = Json.parseToJsonElement(call.receiveText()).jsonObject.string("username").orEmpty()
                    val user = users[session.userId]!!
                    when {
                        user.string("username") != null -> call.error(HttpStatusCode.Conflict, "AlreadyOnboarded")
                        // Letters and digits of any script, '_', '.' or '-', counted in UTF-16 units, as the client takes a pasted name.
                        username.length !in 2..32 || !username.all { it.isLetterOrDigit() || it in "_.-" } -> call.error(HttpStatusCode.BadRequest, "InvalidUsername")
                        users.values.any { it.string("username") == username } -> call.error(HttpStatusCode.Conflict, "UsernameTaken")
                        else -> {
                            // Names are not shared here, so each takes the discriminator that the seeded accounts have.
                            users[session.userId] = JsonObject(user + ("username" to JsonPrimitive(username)) + ("discriminator" to JsonPrimitive("0001")))
                            call.respond(userJson(session.userId, session.userId))
                        }
                    }
                }
                get("/onboard/hello") {
                    val session = call.session() ?: return@get
                    call.respond(buildJsonObject { put("onboarding", users[session.userId]!!.string("username") == null) })
                }
                get("/auth/session/all") {
                    val session = call.session() ?: return@get
                    call.respond(JsonArray(sessions.values.filter { it.userId == session.userId }.map { sessionJson(it, false) }))
                }
                delete("/auth/session/all") {
                    val session = call.session() ?: return@delete
                    endSessions { it.userId == session.userId && it.id != session.id }
                    call.respond(HttpStatusCode.NoContent)
                }
                delete("/auth/session/{id}") {
                    val session = call.session() ?: return@delete
                    endSessions { it.userId == session.userId && it.id == call.parameters["id"] }
                    call.respond(HttpStatusCode.NoContent)
                }
                post("/auth/session/logout") {
                    val session = call.session() ?: return@post
                    sessions.remove(session.token)
                    call.respond(HttpStatusCode.NoContent)
                }
                get("/users/{id}") {
                    val session = call.session() ?: return@get
                    val id = call.parameters["id"]!!.let { if (it == "@me") session.userId else it }
                    if (users.containsKey(id)) call.respond(userJson(id, session.userId)) else call.error(HttpStatusCode.NotFound, "NotFound")
                }
                get("/users/{id}/dm") {
                    val session = call.session() ?: return@get
                    val other = call.parameters["id"]!!
                    if (!users.containsKey(other)) return@get call.error(HttpStatusCode.NotFound, "NotFound")
                    val pair = setOf(session.userId, other)
                    val found = channels.values.firstOrNull { channel ->
                        channel.string("channel_type") == "DirectMessage" && channel["recipients"]!!.jsonArray.map { it.jsonPrimitive.content }.toSet() == pair
                    } ?: buildJsonObject {
                        put("_id", newId())
                        put("channel_type", "DirectMessage")
                        put("recipients", JsonArray(pair.map(::JsonPrimitive)))
                    }
                    val made = !channels.containsKey(found.string("_id"))
                    // Opened, the conversation is active: the conversations lists show it from now on.
                    val channel = JsonObject(found + ("active" to JsonPrimitive(true))).also { channels[it.string("_id")!!] = it }
                    call.respond(channel)
                    // A new conversation is announced to both of its users.
                    if (made) broadcast(channel, JsonObject(channel + ("type" to JsonPrimitive("ChannelCreate"))))
                }
                get("/custom/emoji/{id}") {
                    call.session() ?: return@get
                    call.respond(emojis[call.parameters["id"]!!] ?: return@get call.error(HttpStatusCode.NotFound, "NotFound"))
                }
                get("/users/{id}/default_avatar") {
                    val id = call.parameters["id"]!!
                    call.respondBytes(picture(id, 32, 32, "png"), ContentType.Image.PNG)
                }
                get("/users/{id}/profile") {
                    call.session() ?: return@get
                    val id = call.parameters["id"]!!
                    if (!users.containsKey(id)) return@get call.error(HttpStatusCode.NotFound, "NotFound")
                    call.respond(profiles[id] ?: JsonObject(emptyMap()))
                }
                patch("/users/@me") {
                    val session = call.session() ?: return@patch
                    val body = Json.parseToJsonElement(call.receiveText()).jsonObject
                    fun file(id: String?, tag: String) = id?.let { if (files[it]?.first == tag) buildJsonObject { put("_id", it); put("tag", tag) } else null }
                    val avatar = body.string("avatar")?.let { file(it, "avatars") ?: return@patch call.error(HttpStatusCode.BadRequest, "UnknownAttachment") }
                    val profile = body["profile"]?.jsonObject
                    val background = profile?.string("background")?.let { file(it, "backgrounds") ?: return@patch call.error(HttpStatusCode.BadRequest, "UnknownAttachment") }
                    val removed = body["remove"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                    var user: Map<String, kotlinx.serialization.json.JsonElement> = users[session.userId]!!
                    var status = user["status"]?.jsonObject.orEmpty()
                    var userProfile: Map<String, kotlinx.serialization.json.JsonElement> = profiles[session.userId].orEmpty()
                    // Removals first, then the new values, as the API applies them.
                    if ("Avatar" in removed) user = user - "avatar"
                    if ("StatusText" in removed) status = status - "text"
                    if ("StatusPresence" in removed) status = status - "presence"
                    if ("ProfileContent" in removed) userProfile = userProfile - "content"
                    if ("ProfileBackground" in removed) userProfile = userProfile - "background"
                    avatar?.let { user = user + ("avatar" to it) }
                    body["status"]?.jsonObject?.let { status = status + it }
                    profile?.string("content")?.let { userProfile = userProfile + ("content" to JsonPrimitive(it)) }
                    background?.let { userProfile = userProfile + ("background" to it) }
                    user = if (status.isEmpty()) user - "status" else user + ("status" to JsonObject(status))
                    users[session.userId] = JsonObject(user)
                    profiles[session.userId] = JsonObject(userProfile)
                    call.respond(userJson(session.userId, session.userId))
                    user["status"]?.let { announce(session.userId, buildJsonObject { put("status", it); put("online", online(session.userId)) }) }
                }
                post("/users/friend") {
                    val session = call.session() ?: return@post
                    val username = Json.parseToJsonElement(call.receiveText()).jsonObject.string("username")
                    // A name may carry its discriminator: "bob#0001".
                    val (name, discriminator) = username.orEmpty().split("#", limit = 2).let { it[0] to it.getOrNull(1) }
                    val target = users.values.firstOrNull { it.string("username") == name && (discriminator == null || it.string("discriminator") == discriminator) }
                        ?.string("_id")
                        ?: return@post call.error(HttpStatusCode.NotFound, "NotFound")
                    call.befriend(session.userId, target)
                }
                put("/users/{id}/friend") {
                    val session = call.session() ?: return@put
                    call.befriend(session.userId, call.parameters["id"]!!)
                }
                delete("/users/{id}/friend") {
                    val session = call.session() ?: return@delete
                    val target = call.parameters["id"]!!
                    if (relations[session.userId to target] !in setOf("Friend", "Outgoing", "Incoming")) {
                        return@delete call.error(HttpStatusCode.Conflict, "NoEffect")
                    }
                    relate(session.userId, target, null, null)
                    call.respond(userJson(target, session.userId))
                }
                put("/users/{id}/block") {
                    val session = call.session() ?: return@put
                    val target = call.parameters["id"]!!
                    if (!users.containsKey(target)) return@put call.error(HttpStatusCode.NotFound, "NotFound")
                    // A block of one who has blocked one already leaves theirs standing: both are Blocked.
                    relate(session.userId, target, "Blocked", if (relations[target to session.userId] == "Blocked") "Blocked" else "BlockedOther")
                    call.respond(userJson(target, session.userId))
                }
                delete("/users/{id}/block") {
                    val session = call.session() ?: return@delete
                    val target = call.parameters["id"]!!
                    if (relations[session.userId to target] != "Blocked") return@delete call.error(HttpStatusCode.Conflict, "NoEffect")
                    // The other's own block stays, which one is then BlockedOther by.
                    val theirs = relations[target to session.userId]?.takeIf { it == "Blocked" }
                    relate(session.userId, target, theirs?.let { "BlockedOther" }, theirs)
                    call.respond(userJson(target, session.userId))
                }
                post("/push/subscribe") {
                    val session = call.session() ?: return@post
                    val token = Json.parseToJsonElement(call.receiveText()).jsonObject.string("token") ?: return@post call.error(HttpStatusCode.BadRequest, "FailedValidation")
                    pushTokens[session.id] = token
                    call.respond(HttpStatusCode.NoContent)
                }
                post("/safety/report") {
                    val session = call.session() ?: return@post
                    val body = Json.parseToJsonElement(call.receiveText()).jsonObject
                    val content = body["content"]?.jsonObject ?: return@post call.error(HttpStatusCode.BadRequest, "FailedValidation")
                    val id = content.string("id")
                    val known = when (content.string("type")) {
                        "Message" -> messages.any { it.id == id }
                        "User" -> users.containsKey(id)
                        "Server" -> servers.containsKey(id)
                        else -> false
                    }
                    if (!known || content.string("report_reason") == null) return@post call.error(HttpStatusCode.NotFound, "NotFound")
                    if (content.string("type") == "User" && id == session.userId) return@post call.error(HttpStatusCode.BadRequest, "CannotReportYourself")
                    reports += JsonObject(body + ("author_id" to JsonPrimitive(session.userId)))
                    call.respond(HttpStatusCode.NoContent)
                }
                post("/servers/create") {
                    val session = call.session() ?: return@post
                    val body = Json.parseToJsonElement(call.receiveText()).jsonObject
                    val name = body.string("name").orEmpty().trim()
                    if (refusedName(name)) return@post call.error(HttpStatusCode.BadRequest, "FailedValidation")
                    val id = createServer(session.userId, name, body.string("description")?.takeIf { it.isNotEmpty() }, listOf("General"), emptyList())
                    val serverChannels = JsonArray(servers[id]!!["channels"]!!.jsonArray.map { channels[it.jsonPrimitive.content]!! })
                    call.respond(buildJsonObject { put("server", servers[id]!!); put("channels", serverChannels) })
                    send(session.userId, buildJsonObject {
                        put("type", "ServerCreate"); put("id", id); put("server", servers[id]!!); put("channels", serverChannels)
                    })
                }
                delete("/servers/{id}") {
                    val session = call.session() ?: return@delete
                    val id = call.parameters["id"]!!
                    val server = servers[id] ?: return@delete call.error(HttpStatusCode.NotFound, "NotFound")
                    val members = members[id] ?: mutableSetOf()
                    if (session.userId !in members) return@delete call.error(HttpStatusCode.NotFound, "NotFound")
                    val deleted = buildJsonObject { put("type", "ServerDelete"); put("id", id) }
                    if (server.string("owner") == session.userId) {
                        broadcast(id, deleted)
                        servers.remove(id)
                        channels.values.removeIf { it.string("server") == id }
                        this@ChatServer.members.remove(id)
                    } else {
                        send(session.userId, deleted)
                        members.remove(session.userId)
                        // Their roles go with their membership: one who joins again has none.
                        memberRoles.remove(id to session.userId)
                        broadcast(id, buildJsonObject { put("type", "ServerMemberLeave"); put("id", id); put("user", session.userId) })
                        // Unless the user leaves silently, the server's first channel tells the others.
                        val silently = call.request.headers["leave_silently"] == "true"
                        server["channels"]?.jsonArray?.firstOrNull()?.jsonPrimitive?.content?.takeIf { !silently }?.let { channel ->
                            val system = buildJsonObject { put("type", "user_left"); put("id", session.userId) }
                            val message = Message(newId(), channel, session.userId, "", null, system = system)
                            messages += message
                            channels[channel]?.let { channels[channel] = JsonObject(it + ("last_message_id" to JsonPrimitive(message.id))) }
                            broadcast(id, JsonObject(messageJson(message) + ("type" to JsonPrimitive("Message"))))
                        }
                    }
                    call.respond(HttpStatusCode.NoContent)
                }
                post("/channels/{id}/invites") {
                    val session = call.session() ?: return@post
                    val channel = channels[call.parameters["id"]] ?: return@post call.error(HttpStatusCode.NotFound, "NotFound")
                    val serverId = channel.string("server")
                    if (members[serverId]?.contains(session.userId) != true) return@post call.error(HttpStatusCode.NotFound, "NotFound")
                    call.respond(newInvite(serverId, session.userId, channel.string("_id")))
                }
                post("/invites/{code}") {
                    val session = call.session() ?: return@post
                    val invite = invites[call.parameters["code"]] ?: return@post call.error(HttpStatusCode.NotFound, "NotFound")
                    val id = invite.string("server")!!
                    val server = servers[id] ?: return@post call.error(HttpStatusCode.NotFound, "NotFound")
                    val members = members.getOrPut(id) { mutableSetOf() }
                    if (session.userId in members) return@post call.error(HttpStatusCode.Conflict, "AlreadyInServer")
                    members += session.userId
                    val serverChannels = JsonArray(server["channels"]!!.jsonArray.mapNotNull { channels[it.jsonPrimitive.content]?.let { channel -> channelFor(session.userId, channel) } })
                    call.respond(buildJsonObject { put("type", "Server"); put("server", server); put("channels", serverChannels) })
                    send(session.userId, buildJsonObject {
                        put("type", "ServerCreate"); put("id", id); put("server", server); put("channels", serverChannels)
                        put("emojis", JsonArray(emojis.values.filter { it["parent"]!!.jsonObject.string("id") == id }))
                    })
                    broadcast(id, buildJsonObject { put("type", "ServerMemberJoin"); put("id", id); put("user", session.userId) })
                }
                get("/channels/{id}") {
                    val session = call.session() ?: return@get
                    channels[call.parameters["id"]]?.let { call.respond(channelFor(session.userId, it)) } ?: call.error(HttpStatusCode.NotFound, "NotFound")
                }
                patch("/channels/{id}") {
                    val session = call.session() ?: return@patch
                    val id = call.parameters["id"]!!
                    val channel = channels[id] ?: return@patch call.error(HttpStatusCode.NotFound, "NotFound")
                    val body = Json.parseToJsonElement(call.receiveText()).jsonObject
                    if (body.string("name")?.trim()?.let(::refusedName) == true) return@patch call.error(HttpStatusCode.BadRequest, "FailedValidation")
                    val removed = body["remove"]?.jsonArray?.map { it.jsonPrimitive.content.lowercase() }.orEmpty()
                    val icon = body.string("icon")?.let { fileId ->
                        val (tag, _) = files[fileId] ?: return@patch call.error(HttpStatusCode.NotFound, "FileNotFound")
                        buildJsonObject { put("_id", fileId); put("tag", tag) }
                    }
                    val edited = JsonObject(
                        (channel - removed.toSet()) + listOfNotNull(
                            body["name"]?.let { "name" to it },
                            body["description"]?.let { "description" to it },
                            icon?.let { "icon" to it },
                        ),
                    )
                    channels[id] = edited
                    body["muted"]?.let { mutes[session.userId to id] = it }
                    call.respond(channelFor(session.userId, edited))
                }
                delete("/channels/{id}") {
                    call.session() ?: return@delete
                    val id = call.parameters["id"]!!
                    val channel = channels.remove(id) ?: return@delete call.error(HttpStatusCode.NotFound, "NotFound")
                    channel.string("server")?.let { serverId ->
                        servers[serverId]?.let { server ->
                            val left = server["channels"]!!.jsonArray.filter { it.jsonPrimitive.content != id }
                            servers[serverId] = JsonObject(server + ("channels" to JsonArray(left)))
                        }
                    }
                    call.respond(HttpStatusCode.NoContent)
                    broadcast(channel, buildJsonObject { put("type", "ChannelDelete"); put("id", id) })
                }
                post("/autumn/{tag}") {
                    val tag = call.parameters["tag"]!!
                    if (tag !in setOf("attachments", "avatars", "backgrounds", "icons", "emojis", "banners")) {
                        return@post call.error(HttpStatusCode.BadRequest, "UnknownTag")
                    }
                    var bytes: ByteArray? = null
                    var info = JsonObject(emptyMap())
                    call.receiveMultipart().forEachPart { part ->
                        if (part is PartData.FileItem) {
                            bytes = part.provider().toByteArray()
                            info = buildJsonObject { put("filename", part.originalFileName); put("content_type", part.contentType?.toString()) }
                        }
                        part.dispose()
                    }
                    val id = newId()
                    files[id] = tag to (bytes ?: return@post call.error(HttpStatusCode.BadRequest, "NoFile"))
                    fileInfo[id] = info
                    call.respond(buildJsonObject { put("id", id) })
                }
                // The GIF service: a category per tag (titled with it, pictured by its first GIF), a search that
                // matches every word of the query against a GIF's title and tags, and each GIF's picture.
                get("/gifs/featured") {
                    val tags = gifs.entries.flatMap { (id, gif) -> gif.second.map { it to id } }.distinctBy { it.first }
                    call.respond(JsonArray(tags.map { (tag, id) -> buildJsonObject { put("url", gifUrl(id)); put("title", tag) } }))
                }
                get("/gifs/search") {
                    val words = call.request.queryParameters["q"].orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
                    val limit = call.request.queryParameters["limit"]?.toIntOrNull() ?: 50
                    val found = gifs.filter { (_, gif) ->
                        words.all { word -> word in gif.first.lowercase() || gif.second.any { word in it.lowercase() } }
                    }.entries.take(limit)
                    call.respond(buildJsonObject {
                        put("results", JsonArray(found.map { (id, gif) ->
                            buildJsonObject {
                                put("url", gifUrl(id))
                                put("title", gif.first)
                                put("formats", buildJsonObject { put("gif", buildJsonObject { put("url", gifUrl(id)) }) })
                            }
                        }))
                    })
                }
                get("/gifs/media/{id}") {
                    val id = call.parameters["id"]!!
                    if (id !in gifs) return@get call.error(HttpStatusCode.NotFound, "NotFound")
                    call.respondBytes(picture(id, 50, 30, "gif"), ContentType.Image.GIF)
                }
                get("/autumn/{tag}/{id}") {
                    val (tag, bytes) = files[call.parameters["id"]] ?: return@get call.error(HttpStatusCode.NotFound, "NotFound")
                    if (tag != call.parameters["tag"]) return@get call.error(HttpStatusCode.NotFound, "NotFound")
                    call.respondBytes(bytes)
                }
                get("/channels/{id}/messages") {
                    val session = call.session() ?: return@get
                    val channel = channels[call.parameters["id"]]?.takeIf { sees(session.userId, it) } ?: return@get call.error(HttpStatusCode.NotFound, "NotFound")
                    val all = messages.filter { it.channel == channel.string("_id") }
                    val query = call.request.queryParameters
                    val limit = query["limit"]?.toIntOrNull() ?: 50
                    // Pages come newest first: the newest, those before or after a message, or those around one.
                    val page = when {
                        // Around a message by its id's time, so that one deleted since still has its neighbours.
                        query["nearby"] != null -> all.count { it.id < query["nearby"]!! }.let { at ->
                            all.subList(maxOf(0, at - limit / 2), minOf(all.size, at + (limit + 1) / 2))
                        }
                        // Before or after a message by its id's time too: one deleted since, still held by a client, has older
                        // and newer ones.
                        query["before"] != null -> all.filter { it.id < query["before"]!! }.takeLast(limit)
                        query["after"] != null -> all.filter { it.id > query["after"]!! }.take(limit)
                        else -> all.takeLast(limit)
                    }.reversed()
                    val pageJson = JsonArray(page.map(::messageJson))
                    if (query["include_users"] != "true") return@get call.respond(pageJson)
                    val authors = page.map { it.author }.toSet()
                    val serverId = channel.string("server")
                    call.respond(buildJsonObject {
                        put("messages", pageJson)
                        put("users", JsonArray(authors.map { userJson(it, session.userId) }))
                        put("members", JsonArray(authors.filter { serverId != null && members[serverId]?.contains(it) == true }.map { memberJson(serverId!!, it) }))
                    })
                }
                put("/channels/{id}/ack/{message}") {
                    val session = call.session() ?: return@put
                    acks[session.userId to call.parameters["id"]!!] = call.parameters["message"]!!
                    call.respond(HttpStatusCode.NoContent)
                    send(session.userId, ackJson(session.userId, call.parameters["id"]!!, "ChannelAck"))
                }
                get("/sync/unreads") {
                    val session = call.session() ?: return@get
                    call.respond(JsonArray(acks.keys.filter { it.first == session.userId }.map { ackJson(it.first, it.second, null) }))
                }
                // A server's members and their users (only those online, when offline ones are excluded).
                get("/servers/{id}/members") {
                    val session = call.session() ?: return@get
                    val id = call.parameters["id"]!!
                    if (members[id]?.contains(session.userId) != true) return@get call.error(HttpStatusCode.NotFound, "NotFound")
                    val listed = members[id]!!.filter { call.request.queryParameters["exclude_offline"] != "true" || it in sockets.values }
                    call.respond(buildJsonObject {
                        put("members", JsonArray(listed.map { memberJson(id, it) }))
                        put("users", JsonArray(listed.map { userJson(it, session.userId) }))
                    })
                }
                get("/servers/{id}/members/{user}") {
                    call.session() ?: return@get
                    val (id, user) = call.parameters["id"]!! to call.parameters["user"]!!
                    if (members[id]?.contains(user) != true) return@get call.error(HttpStatusCode.NotFound, "NotFound")
                    call.respond(memberJson(id, user))
                }
                patch("/channels/{id}/messages/{message}") {
                    val session = call.session() ?: return@patch
                    val message = messages.find { it.id == call.parameters["message"] && it.channel == call.parameters["id"] }
                        ?: return@patch call.error(HttpStatusCode.NotFound, "NotFound")
                    if (message.author != session.userId) return@patch call.error(HttpStatusCode.Forbidden, "CannotEditMessage")
                    message.content = Json.parseToJsonElement(call.receiveText()).jsonObject.string("content").orEmpty()
                    call.respond(messageJson(message))
                    broadcast(channels[message.channel], buildJsonObject {
                        put("type", "MessageUpdate"); put("id", message.id); put("channel", message.channel)
                        put("data", buildJsonObject { put("content", message.content); put("embeds", embeds(message.content)) })
                    })
                }
                // One's reaction with an emoji (a unicode one, or a custom emoji's id) is added, or taken away.
                for (remove in listOf(false, true)) route("/channels/{id}/messages/{message}/reactions/{emoji}", if (remove) HttpMethod.Delete else HttpMethod.Put) {
                    handle {
                        val session = call.session() ?: return@handle
                        val message = messages.find { it.id == call.parameters["message"] && it.channel == call.parameters["id"] }
                            ?: return@handle call.error(HttpStatusCode.NotFound, "NotFound")
                        val emoji = call.parameters["emoji"]!!
                        val changed = synchronized(message.reactions) {
                            val users = message.reactions.getOrPut(emoji) { LinkedHashSet() }
                            (if (remove) users.remove(session.userId) else users.add(session.userId)).also { if (users.isEmpty()) message.reactions.remove(emoji) }
                        }
                        call.respond(HttpStatusCode.NoContent)
                        if (changed) broadcast(channels[message.channel], buildJsonObject {
                            put("type", if (remove) "MessageUnreact" else "MessageReact")
                            put("id", message.id); put("channel_id", message.channel); put("user_id", session.userId); put("emoji_id", emoji)
                        })
                    }
                }
                delete("/channels/{id}/messages/{message}") {
                    val session = call.session() ?: return@delete
                    val message = messages.find { it.id == call.parameters["message"] && it.channel == call.parameters["id"] }
                        ?: return@delete call.error(HttpStatusCode.NotFound, "NotFound")
                    if (message.author != session.userId) return@delete call.error(HttpStatusCode.Forbidden, "MissingPermission")
                    messages.remove(message)
                    // The channel's last message is then the newest one left in it, if any.
                    channels[message.channel]?.takeIf { it.string("last_message_id") == message.id }?.let { channel ->
                        val last = messages.lastOrNull { it.channel == message.channel }
                        channels[message.channel] = JsonObject(channel - "last_message_id" + listOfNotNull(last?.let { "last_message_id" to JsonPrimitive(it.id) }))
                    }
                    call.respond(HttpStatusCode.NoContent)
                    broadcast(channels[message.channel], buildJsonObject {
                        put("type", "MessageDelete"); put("id", message.id); put("channel", message.channel)
                    })
                }
                post("/channels/{id}/messages") {
                    val session = call.session() ?: return@post
                    val channel = channels[call.parameters["id"]] ?: return@post call.error(HttpStatusCode.NotFound, "NotFound")
                    // A conversation with one whom one has blocked, or who has blocked one, takes no message, as a friend request is refused.
                    val other = channel["recipients"]?.jsonArray?.map { it.jsonPrimitive.content }?.firstOrNull { it != session.userId }
                    when (other?.let { relations[session.userId to it] }) {
                        "Blocked" -> return@post call.error(HttpStatusCode.Conflict, "Blocked")
                        "BlockedOther" -> return@post call.error(HttpStatusCode.Conflict, "BlockedByOther")
                    }
                    val body = Json.parseToJsonElement(call.receiveText()).jsonObject
                    val attachments = body["attachments"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                    if (attachments.any { files[it]?.first != "attachments" }) return@post call.error(HttpStatusCode.BadRequest, "UnknownAttachment")
                    val message = Message(
                        newId(), channel.string("_id")!!, session.userId, body.string("content").orEmpty(), body.string("nonce"),
                        body["replies"]?.jsonArray?.map { it.jsonObject.string("id")!! }.orEmpty(), attachments,
                    )
                    messages += message
                    channels[message.channel] = JsonObject(channel + ("last_message_id" to JsonPrimitive(message.id)))
                    // The author has read what they wrote.
                    acks[session.userId to message.channel] = message.id
                    call.respond(messageJson(message))
                    broadcast(channel, JsonObject(messageJson(message) + ("type" to JsonPrimitive("Message"))))
                    send(session.userId, ackJson(session.userId, message.channel, "ChannelAck"))
                }
            }
            routing {
                webSocket("/ws") {
                    // A connection reset, as a killed device's, ends as a close does: its user may go offline.
                    try {
                        for (frame in incoming) {
                            if (frame !is Frame.Text) continue
                            val event = Json.parseToJsonElement(frame.readText()).jsonObject
                            when (event.string("type")) {
                                "Authenticate" -> {
                                    val session = sessions[event.string("token")]
                                    if (session == null) {
                                        send(buildJsonObject { put("type", "Error"); put("error", "InvalidSession") }.toString())
                                        return@webSocket
                                    }
                                    val wasOnline = session.userId in sockets.values
                                    sockets[this] = session.userId
                                    socketSessions[this] = session.id
                                    send(buildJsonObject { put("type", "Authenticated") }.toString())
                                    send(ready(session.userId).toString())
                                    if (!wasOnline) announce(session.userId, online(session.userId))
                                }
                                "Ping" -> send(buildJsonObject { put("type", "Pong"); put("data", event["data"]!!) }.toString())
                                "BeginTyping", "EndTyping" -> {
                                    val userId = sockets[this] ?: continue
                                    val channel = channels[event.string("channel")] ?: continue
                                    fun told(type: String) = buildJsonObject {
                                        put("type", type)
                                        put("id", channel.string("_id"))
                                        put("user", userId)
                                    }
                                    val key = channel.string("_id")!! to userId
                                    val begins = event.string("type") == "BeginTyping"
                                    typing.remove(key)?.cancel()
                                    // Typing runs out a few seconds after its last sign, since one may stop without a word.
                                    if (begins) typing[key] = call.application.launch {
                                        delay(TYPING_MILLIS)
                                        typing.remove(key, coroutineContext[Job])
                                        broadcast(channel, told("ChannelStopTyping"))
                                    }
                                    broadcast(channel, told(if (begins) "ChannelStartTyping" else "ChannelStopTyping"))
                                }
                            }
                        }
                    } finally {
                        socketSessions.remove(this)
                        sockets.remove(this)?.let { userId -> if (userId !in sockets.values) withContext(NonCancellable) { announce(userId, false) } }
                    }
                }
            }
        }.start(wait = false)
        lastPort = port()
        return this
    }

    fun stop() {
        // It refuses what comes while it stops (an app whose socket the stop cut asks at once), and waits until the stopped
        // server has let go of its port and connections: without a timeout the stop ends them a moment later.
        stopped = true
        engine?.stop(0, 5_000)
        // The sockets that the stop cut leave with their sessions, so that a start does not count them open.
        sockets.clear()
        socketSessions.clear()
    }

    private suspend fun ApplicationCall.login() {
        val body = Json.parseToJsonElement(receiveText()).jsonObject
        val ticket = body.string("mfa_ticket")
        val account = if (ticket != null) {
            val account = tickets[ticket]?.let(accounts::get) ?: return error(HttpStatusCode.Unauthorized, "InvalidToken")
            val response = body["mfa_response"]?.jsonObject
            val totp = response?.string("totp_code")
            val recovery = response?.string("recovery_code")
            val passed = when {
                // The code of this 30-second step or of the one before, as authenticators allow for.
                totp != null -> account.totpSecret != null &&
                    listOf(0L, 30_000L).any { totp == totp(account.totpSecret, System.currentTimeMillis() - it) }
                recovery != null -> account.recoveryCodes.remove(recovery)
                else -> false
            }
            if (!passed) return error(HttpStatusCode.Unauthorized, "InvalidToken")
            tickets.remove(ticket)
            account
        } else {
            val account = accounts[body.string("email")]
            if (account == null || account.password != body.string("password")) {
                return error(HttpStatusCode.Unauthorized, "InvalidCredentials")
            }
            if (account.totpSecret != null) {
                val newTicket = newId()
                tickets[newTicket] = account.email
                val methods = listOf("Totp") + if (account.recoveryCodes.isNotEmpty()) listOf("Recovery") else emptyList()
                return respond(buildJsonObject {
                    put("result", "MFA")
                    put("ticket", newTicket)
                    put("allowed_methods", JsonArray(methods.map(::JsonPrimitive)))
                })
            }
            account
        }
        val session = Session(newId(), newId() + newId(), account.userId, body.string("friendly_name") ?: "Android")
        sessions[session.token] = session
        respond(sessionJson(session, true))
    }

    /** Sends a friend request, or accepts the one that the other user sent. */
    private suspend fun ApplicationCall.befriend(me: String, target: String) {
        if (!users.containsKey(target) || target == me) return error(HttpStatusCode.NotFound, "NotFound")
        when (relations[me to target]) {
            "Friend" -> return error(HttpStatusCode.Conflict, "AlreadyFriends")
            "Outgoing" -> return error(HttpStatusCode.Conflict, "AlreadySentRequest")
            "Blocked" -> return error(HttpStatusCode.Conflict, "Blocked")
            "BlockedOther" -> return error(HttpStatusCode.Conflict, "BlockedByOther")
            "Incoming" -> relate(me, target, "Friend", "Friend")
            else -> relate(me, target, "Outgoing", "Incoming")
        }
        respond(userJson(target, me))
    }

    /** Sets the relationship both ways and tells both users, each as they see the other. */
    private suspend fun relate(me: String, other: String, mine: String?, theirs: String?) {
        if (mine == null) relations.remove(me to other) else relations[me to other] = mine
        if (theirs == null) relations.remove(other to me) else relations[other to me] = theirs
        for ((user, about) in listOf(me to other, other to me)) {
            send(user, buildJsonObject { put("type", "UserRelationship"); put("id", about); put("user", userJson(about, user)) })
        }
    }

    /** Ends the sessions that [which] picks, and closes their events sockets. */
    private suspend fun endSessions(which: (Session) -> Boolean) {
        val ended = sessions.values.filter(which).map { it.id }.toSet()
        sessions.values.removeIf { it.id in ended }
        socketSessions.filterValues { it in ended }.keys.forEach { runCatching { it.close() } }
    }

    /** Tells the users who share a server or a relationship with [userId] whether they are online. */
    private suspend fun announce(userId: String, online: Boolean) = announce(userId, buildJsonObject { put("online", online) })

    /** Tells the users who share a server or a relationship with [userId], and that user's own devices, what changed about them ([data]). */
    private suspend fun announce(userId: String, data: JsonObject) {
        val event = buildJsonObject { put("type", "UserUpdate"); put("id", userId); put("data", data) }
        val related = relations.keys.filter { it.first == userId }.map { it.second }
        (members.values.filter { userId in it }.flatten() + related + userId).toSet().forEach { send(it, event) }
    }

    /**
     * A user as the viewer sees them: with the viewer's relationship to them ("User" for themselves), and whether they
     * count as online.
     */
    private fun userJson(id: String, viewer: String) = JsonObject(
        users[id]!! + ("relationship" to JsonPrimitive(if (id == viewer) "User" else relations[viewer to id] ?: "None")) +
            ("online" to JsonPrimitive(online(id))),
    )

    /** Whether a user counts as online: an events socket open, unless their presence is Invisible (the profile's Offline). */
    private fun online(id: String) = id in sockets.values && users[id]?.get("status")?.jsonObject?.string("presence") != "Invisible"

    private suspend fun ApplicationCall.session(): Session? =
        request.headers["X-Session-Token"]?.let(sessions::get) ?: run {
            error(HttpStatusCode.Unauthorized, "Unauthenticated")
            null
        }

    private suspend fun ApplicationCall.error(status: HttpStatusCode, type: String) =
        respondText(buildJsonObject { put("type", type) }.toString(), io.ktor.http.ContentType.Application.Json, status)

    private fun sessionJson(session: Session, withToken: Boolean) = buildJsonObject {
        put("result", "Success")
        put("_id", session.id)
        put("user_id", session.userId)
        put("name", session.name)
        if (withToken) put("token", session.token)
    }

    private fun messageJson(message: Message) = buildJsonObject {
        put("_id", message.id)
        put("channel", message.channel)
        put("author", message.author)
        put("content", message.content)
        message.nonce?.let { put("nonce", it) }
        if (message.replies.isNotEmpty()) put("replies", JsonArray(message.replies.map(::JsonPrimitive)))
        message.system?.let { put("system", it) }
        if (message.attachments.isNotEmpty()) {
            put("attachments", JsonArray(message.attachments.map { id -> JsonObject(fileInfo[id].orEmpty() + buildJsonObject { put("_id", id); put("tag", "attachments") }) }))
        }
        synchronized(message.reactions) {
            if (message.reactions.isNotEmpty()) put("reactions", JsonObject(message.reactions.mapValues { (_, users) -> JsonArray(users.map(::JsonPrimitive)) }))
        }
        embeds(message.content).takeIf { it.isNotEmpty() }?.let { put("embeds", it) }
    }

    /**
     * The embeds of a text's links, as the server's unfurling gives them, computed from each link alone: a YouTube
     * video's player (watch?v= or youtu.be, with its start, t) and an Apple Music album's (with its track, i).
     */
    private fun embeds(content: String) = JsonArray(Regex("https?://\\S+").findAll(content).mapNotNull { link ->
        val url = runCatching { java.net.URI(link.value) }.getOrNull() ?: return@mapNotNull null
        val query = url.rawQuery.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val path = url.path.orEmpty().trim('/').split('/')
        fun youTube(id: String) = buildJsonObject { put("type", "YouTube"); put("id", id); query["t"]?.let { put("timestamp", it.removeSuffix("s")) } }
        val special = when (url.host?.removePrefix("www.")) {
            "youtube.com" -> query["v"]?.takeIf { path == listOf("watch") && it.isNotEmpty() }?.let(::youTube)
            "youtu.be" -> path.singleOrNull()?.takeIf { it.isNotEmpty() }?.let(::youTube)
            "music.apple.com" -> path.takeIf { it.size >= 3 && it[1] == "album" }?.let {
                buildJsonObject { put("type", "AppleMusic"); put("album_id", it.last()); query["i"]?.let { track -> put("track_id", track) } }
            }
            else -> null
        } ?: return@mapNotNull null
        buildJsonObject { put("type", "Website"); put("url", link.value); put("special", special) }
    }.toList())

    /** A user's read mark in a channel: as an event of [type], or as the unreads list has it. */
    private fun ackJson(userId: String, channelId: String, type: String?) = buildJsonObject {
        if (type != null) {
            put("type", type); put("id", channelId); put("user", userId)
            put("message_id", acks[userId to channelId])
        } else {
            put("_id", buildJsonObject { put("channel", channelId); put("user", userId) })
            put("last_id", acks[userId to channelId])
        }
    }

    private fun memberJson(serverId: String, userId: String) = buildJsonObject {
        put("_id", buildJsonObject { put("server", serverId); put("user", userId) })
        memberRoles[serverId to userId]?.let { put("roles", JsonArray(it.map(::JsonPrimitive))) }
    }

    /**
     * What a user sees: their servers, those servers' channels, and the users who share a server, a relationship or a
     * conversation with them.
     */
    private fun ready(userId: String): JsonObject {
        val mine = servers.values.filter { members[it.string("_id")]?.contains(userId) == true }
        val serverIds = mine.map { it.string("_id") }.toSet()
        val related = relations.keys.filter { it.first == userId }.map { it.second }
        // One's saved notes: a channel of one's own, made when first asked for.
        if (channels.values.none { it.string("user") == userId }) newId().let { id ->
            channels[id] = buildJsonObject { put("_id", id); put("channel_type", "SavedMessages"); put("user", userId) }
        }
        val visible = channels.values.filter { sees(userId, it) }
        val talkedTo = visible.flatMap { channel -> channel["recipients"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content } }
        val seen = mine.flatMap { members[it.string("_id")].orEmpty() }.toSet() + related + talkedTo + userId
        return buildJsonObject {
            put("type", "Ready")
            put("users", JsonArray(seen.filter(users::containsKey).map { userJson(it, userId) }))
            put("servers", JsonArray(mine))
            put("channels", JsonArray(visible.map { channelFor(userId, it) }))
            put("emojis", JsonArray(emojis.values.filter { it["parent"]!!.jsonObject.string("id") in serverIds }))
        }
    }

    /** A channel as [userId] sees it: with their own mute. */
    private fun channelFor(userId: String, channel: JsonObject) = mutes[userId to channel.string("_id")!!]?.let { JsonObject(channel + ("muted" to it)) } ?: channel

    /** A server's or channel's name is refused when blank or longer than 32 characters. */
    private fun refusedName(name: String) = name.isEmpty() || name.length > 32

    /** Whether the user sees the channel: a member of its server, one of its recipients, or its owner (saved notes). */
    private fun sees(userId: String, channel: JsonObject) = channel.string("server")?.let { members[it]?.contains(userId) } == true ||
        channel.string("user") == userId || channel["recipients"]?.jsonArray?.any { it.jsonPrimitive.content == userId } == true

    /** Sends an event to every socket of one user. */
    private suspend fun send(userId: String, event: JsonObject) {
        sockets.filter { it.value == userId }.keys.forEach { runCatching { it.send(event.toString()) } }
    }

    /** Sends an event to every socket whose user sees the channel: its server's members, its recipients, or its owner (saved notes). */
    private suspend fun broadcast(channel: JsonObject?, event: JsonObject) {
        channel?.string("user")?.let { return send(it, event) }
        val recipients = channel?.get("recipients")?.jsonArray ?: return broadcast(channel?.string("server"), event)
        recipients.forEach { send(it.jsonPrimitive.content, event) }
    }

    /** Sends an event to every socket whose user is a member of the server. */
    private suspend fun broadcast(serverId: String?, event: JsonObject) {
        val allowed = members[serverId].orEmpty()
        sockets.filter { it.value in allowed }.keys.forEach { runCatching { it.send(event.toString()) } }
    }

    companion object {
        private const val TYPING_MILLIS = 5_000L

        /** The current six-digit code of a time-based one-time password (RFC 6238: HMAC-SHA1, 30-second steps). */
        fun totp(secret: String, millis: Long): String {
            val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA1")) }
            val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 30_000).array())
            val offset = hash.last().toInt() and 0x0f
            val binary = ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
            return (binary % 1_000_000).toString().padStart(6, '0')
        }

        private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
    }

    /** The roles of each member of a server, by server and user. */
    private val memberRoles = ConcurrentHashMap<Pair<String, String>, MutableList<String>>()
}
