package app.friends

import app.ProgramRun
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.eventually
import app.request
import app.sessionOf
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.send
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A channel's member list, as Ann opens it from the home. */
@RunWith(RobolectricTestRunner::class)
class MembersTest {
    // Beside Home, Carol's server Club, in which Ann holds the hoisted roles Newcomers and Regulars, the higher, and
    // Helpers, higher still but not hoisted; Carol holds Newcomers.
    private val program = ProgramRun(File("stubs/server/seed.json").readText().replace("\"servers\": [", """"servers": [
        {"name": "Club", "owner": "carol@example.com", "members": ["ann@example.com"], "channels": ["lobby"],
         "roles": [{"name": "Newcomers", "rank": 1, "hoist": true, "members": ["ann@example.com", "carol@example.com"]},
                   {"name": "Regulars", "rank": 0, "hoist": true, "members": ["ann@example.com"]},
                   {"name": "Helpers", "rank": -1, "hoist": false, "members": ["ann@example.com"]}]},"""))
    private val server = program.server
    private val device = program.device

    @After
    fun stop() = program.stop()

    /** Ann, signed in (unless [loggedIn] already), opens the member list of Club's lobby. */
    private fun opensTheClubsMembers(loggedIn: Boolean = false) {
        if (!loggedIn) program.logsIn()
        program.shows("Club")
        device.tap("Club")
        device.tap("lobby")
        program.shows("Members")
        device.tap("Members")
    }

    @Test
    fun theMembersAreGroupedByTheirHoistedRolesAndShowTheirRolesAndProfiles() {
        program.opensHome()
        device.tap("general")
        program.shows("Members")
        device.tap("Members")
        // Ann (online) under her hoisted role, Bob (offline) under the offline members.
        val offline = "Topbar channel filter offline — 1"
        program.shows("Moderators — 1", "ann", offline, "bob")
        val texts = device.texts()
        assertTrue(texts.toString(), texts.indexOf("ann") < texts.indexOf(offline) && texts.indexOf(offline) < texts.indexOf("bob"))
        // A long press shows the member's roles.
        device.press("ann")
        program.shows("Moderators")
        device.back()
        // One's own sheet offers no block nor report.
        device.tap("ann")
        program.shows("ann#0001", "ID card")
        assertTrue(device.texts().toString(), "Block" !in device.texts() && "Report" !in device.texts())
        device.back()
        device.tap("bob")
        program.shows("bob#0001", "Accept", "ID card")
    }

    @Test
    fun aMemberWhoJoinsShowsInTheListThatIsOpenUntilTheyLeave() {
        program.opensHome()
        device.tap("general")
        program.shows("Members")
        device.tap("Members")
        program.shows("Moderators — 1", "Topbar channel filter offline — 1")
        // Carol joins through an invite that Ann makes.
        val general = AppState.channels.values.single { it.name == "general" }.id!!
        val code = Json.parseToJsonElement(request("POST", AppState.currentToken, "/channels/$general/invites")).jsonObject.getValue("_id").jsonPrimitive.content
        val carol = sessionOf("carol@example.com", "hunter two")
        request("POST", carol, "/invites/$code")
        program.shows("Topbar channel filter offline — 2", "carol")
        // She leaves the server.
        request("DELETE", carol, "/servers/${AppState.channels.getValue(general).serverId}", expected = 204)
        program.shows("Topbar channel filter offline — 1")
        assertTrue(device.texts().toString(), "carol" !in device.texts())
    }

    @Test
    fun aMemberIsAskedToBeFriendsFromTheirSheet() {
        opensTheClubsMembers()
        // Ann shows under her hoisted role of the highest rank alone.
        program.shows("Regulars — 1", "carol")
        assertTrue(device.texts().toString(), "Newcomers — 1" !in device.texts())
        device.tap("carol")
        device.tap("Add friend")
        // Carol sees Ann's request as incoming.
        val carol = sessionOf("carol@example.com", "hunter two")
        fun relationship() = Json.parseToJsonElement(request("GET", carol, "/users/${AppState.selfId}")).jsonObject.getValue("relationship").jsonPrimitive.content
        eventually({ relationship() }) { relationship() == "Incoming" }
        // Once she has blocked Ann, a request again is refused, and the sheet says why.
        request("PUT", carol, "/users/${AppState.selfId}/block")
        device.tap("carol")
        program.shows("Add friend")
        device.tap("Add friend")
        program.shows("BlockedByOther")
    }

    @Test
    fun aMemberWhoComesOnlineMovesUnderTheirHoistedRoleInTheListThatIsOpen() {
        opensTheClubsMembers()
        program.shows("Regulars — 1", "Topbar channel filter offline — 1", "carol")
        // Carol opens her events socket.
        val carol = sessionOf("carol@example.com", "hunter two")
        val socket = runBlocking {
            ApiClient.client.webSocketSession(server.url.replace("http", "ws") + "/ws").apply { send("{\"type\": \"Authenticate\", \"token\": \"$carol\"}") }
        }
        // She shows under her role, after Ann's of a higher rank.
        program.shows("Regulars — 1", "Newcomers — 1", "carol")
        assertTrue(device.texts().toString(), "Topbar channel filter offline — 1" !in device.texts())
        assertTrue(device.texts().toString(), device.bounds("Regulars — 1").top < device.bounds("Newcomers — 1").top)
        runBlocking { socket.close() }
    }

    @Test
    fun theListThatShowsGivesWayWithItsChannelDeletedElsewhere() {
        program.opensHome()
        device.tap("general")
        program.shows("Members")
        device.tap("Members")
        program.shows("Moderators — 1")
        val general = AppState.channels.values.single { it.name == "general" }.id!!
        request("DELETE", AppState.currentToken, "/channels/$general", expected = 204)
        // The channel gives way to the home at its server, the list going with it.
        program.shows("Server options", "random")
    }

    @Test
    fun oneWhoLeavesAServerAndJoinsAgainHasNoRoleInIt() {
        program.logsIn()
        program.shows("Club")
        val lobby = AppState.channels.values.single { it.name == "lobby" }
        request("DELETE", AppState.currentToken, "/servers/${lobby.serverId}", expected = 204)
        eventually { AppState.servers.values.none { it.name == "Club" } }
        val carol = sessionOf("carol@example.com", "hunter two")
        val code = Json.parseToJsonElement(request("POST", carol, "/channels/${lobby.id}/invites")).jsonObject.getValue("_id").jsonPrimitive.content
        request("POST", AppState.currentToken, "/invites/$code")
        opensTheClubsMembers(loggedIn = true)
        // Ann is online under no role, as she left Regulars with the server.
        program.shows("Topbar channel filter live — 1", "Topbar channel filter offline — 1")
        assertTrue(device.texts().toString(), "Regulars — 1" !in device.texts())
    }

    @Test
    fun theListOpenedWhileTheServerCannotBeReachedKeepsTheAppRunning() {
        program.opensHome()
        device.tap("general")
        program.shows("Members")
        server.stop()
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Members"))
    }
}
