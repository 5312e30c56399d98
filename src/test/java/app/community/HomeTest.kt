/*
 * Exercises the home screen through a ProgramRun built from a JSON seed of two accounts and two
 * servers, exposing the program's server and device. Each test signs in, taps and types by visible
 * text, then checks the shown texts, semantics nodes, AppState, ReadStateRepository or the
 * server's own endpoints. Changes by the other account, or by a second session of the same one, go
 * through request with a separate session, so they reach this device only through its events
 * socket. Several tests stop the server or drop the socket to check that the app keeps running and
 * catches up once it reconnects. shows and eventually poll, so assertions wait for the screen to
 * settle.
 */
package app.community

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import app.ProgramRun
import app.eventually
import app.home
import app.request
import app.sessionOf
import app.data.Channel
import app.data.ChannelType
import app.id.ChannelDestination
import app.id.OverviewDestination
import app.ratelimit.AppState
import app.readstate.ReadStateRepository
import app.realtime.ConnectionState
import app.realtime.SocketManager
import app.storage.KeyValueStorage
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home (the first commit's channel drawer) as a signed-in user reaches it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Home is owned by the first account and has both accounts as members; random is in the
     * category Off topic and general in none. Twice has an empty members list and lists talk under
     * two categories.
     */
    private val program = ProgramRun("""{"accounts": [{"email": "a@x.test", "password": "pa", "username": "amy"}, {"email": "b@x.test", "password": "pb", "username": "ben"}],
            "servers": [{"name": "Home", "owner": "a@x.test", "members": ["a@x.test", "b@x.test"], "channels": ["general", "random"],
            "categories": [{"title": "Off topic", "channels": ["random"]}]},
            {"name": "Twice", "owner": "a@x.test", "members": [], "channels": ["talk"],
            "categories": [{"title": "First", "channels": ["talk"]}, {"title": "Second", "channels": ["talk"]}]}]}""",)
    private val server = program.server
    private val device = program.device

    @After
    fun stop() = program.stop()

    /** Waits up to thirty seconds for the texts to show (or, with [shown] false, to go). */
    private fun shows(vararg texts: String, shown: Boolean = true) {
        val end = System.currentTimeMillis() + 30_000
        while (texts.any { (it in device.texts()) != shown } && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(device.texts().toString(), texts.all { (it in device.texts()) == shown })
    }

    /** Logs the account out from the settings, then signs Ben in. */
    private fun benSignsInAfterALogOut() {
        device.tap("Settings")
        device.tap("Log out")
        // The second account signs in on the same device after the log-out, so tests can check
        // what the first account leaves behind.
        program.logsIn("b@x.test", "pb")
    }

    /** Signs the account in and opens the channel [name] of the server Home. */
    private fun opensChannel(email: String, password: String, name: String) {
        program.logsIn(email, password)
        shows("Home")
        device.tap("Home")
        device.tap(name)
        // The message field showing means the channel's timeline is open.
        shows("Message")
    }

    /**
     * Keeps the shown texts that are among names, in screen order and with repeats, so one list
     * checks both order and count; e.g. in the first test Home is listed twice.
     */
    private fun namesShown(vararg names: String) = device.texts().filter { it in names }

    @Test
    fun theRailListsTheServersAndTheOneTappedShowsItsChannelsUnderTheirCategories() {
        program.logsIn("a@x.test", "pa")
        shows("Home", "Conversations", "Friends")
        device.tap("Home")
        // The channels in no category come first; a tap on a category folds its channels away and back.
        assertEquals(listOf("Home", "Home", "general", "Off topic", "random"), namesShown("Home", "general", "Off topic", "random"))
        // A tap on the category toggles it, so the second tap brings random back.
        device.tap("Off topic")
        shows("random", shown = false)
        device.tap("Off topic")
        shows("random")
    }

    @Test
    fun aChannelThatTwoCategoriesListShowsUnderEach() {
        program.logsIn("a@x.test", "pa")
        shows("Twice")
        device.tap("Twice")
        shows("First", "Second")
        assertEquals(listOf("First", "talk", "Second", "talk"), namesShown("First", "Second", "talk"))
        // Folded, the first category's channels go; the second's stay.
        device.tap("First")
        // A fixed wait is used because the expected list still holds talk, so polling for its
        // absence could not tell that the fold happened.
        device.waitFor(1000)
        assertEquals(listOf("First", "Second", "talk"), namesShown("First", "Second", "talk"))
    }

    @Test
    fun savedNotesOpenOnesOwnChannel() {
        program.logsIn("a@x.test", "pa")
        shows("Saved notes")
        device.tap("Saved notes")
        device.type("Message", "the notes")
        // The note is sent in the channel that Saved notes opens, and that channel's name then
        // shows in the top bar as well as in the drawer.
        device.tap("Send")
        // The top bar names the channel as the drawer does.
        shows("the notes", "Saved notes")
    }

    @Test
    fun theBarsMenuButtonClosesTheDrawerAndOpensItAgain() {
        program.logsIn("a@x.test", "pa")
        shows("Saved notes")
        // Finds the first node whose role is Button and calls its click action directly, since it
        // has no text to tap by.
        fun menu() = device.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.config[SemanticsActions.OnClick].action!!()
        // The button, the first on screen, has no label; the closed drawer keeps its texts, beyond the screen's left edge.
        menu()
        device.waitFor(1000)
        // right <= 0 means the drawer's text lies wholly beyond the left edge; after the second
        // call, left >= 0 means it slid back in.
        assertTrue(device.bounds("Saved notes").toString(), device.bounds("Saved notes").right <= 0f)
        menu()
        device.waitFor(1000)
        assertTrue(device.bounds("Saved notes").toString(), device.bounds("Saved notes").left >= 0f)
    }

    @Test
    fun aTappedChannelOpensItsTimelineAndBackShowsTheSameServer() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        device.tap("general")
        shows("Message", "Send")
        // Back returns to the home still at Home, so that server's channels show again.
        device.back()
        shows("general", "random")
    }

    @Test
    fun aServerTappedAgainShowsTheChannelLastOpenedThereUntilAnotherDeletesIt() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        val home = device.home()
        // Channel ids are read from AppState by name; single fails if a name is missing or
        // repeated.
        val (general, random) = listOf("general", "random").map { name -> AppState.channels.values.single { it.name == name }.id!! }
        // None opened yet: the first.
        eventually { home.getDestination() == ChannelDestination(general) }
        device.tap("random")
        shows("Message")
        device.back()
        device.tap("amy")
        shows("Conversations")
        device.tap("Home")
        eventually { home.getDestination() == ChannelDestination(random) }
        // The drawer shows it selected, its name drawn semi-bold.
        eventually { listOf("general", "random").map { program.style(it).fontWeight == FontWeight.SemiBold } == listOf(false, true) }
        // Deleted by another while the home shows it: the home stays at the server, whose tap then shows its first.
        request("DELETE", sessionOf("b@x.test", "pb"), "/channels/$random", expected = 204)
        shows("random", shown = false)
        // Server options still showing means the home stays at Home, while random is gone from its
        // list.
        shows("Server options", "general")
        device.tap("amy")
        shows("Conversations")
        device.tap("Home")
        eventually { home.getDestination() == ChannelDestination(general) }
    }

    @Test
    fun aLongPressedChannelsSheetLeadsToItsInfoWhereADeletionLeavesTheHomeAtItsServer() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        // The channel that the home has selected, its server's first.
        device.press("general")
        device.tap("Channel info")
        shows("Edit", "Delete Channel")
        device.tap("Delete Channel")
        // The second Delete confirms the deletion in the dialog that the first one opens.
        device.tap("Delete")
        shows("Server options", "random")
        shows("general", shown = false)
    }

    @Test
    fun aCreatedServerIsJoinedByAnotherAccountThroughItsInvite() {
        program.logsIn("a@x.test", "pa")
        shows("Add a server")
        // Rotated, the home is composed anew before the program's own screen listens.
        device.controller.recreate()
        shows("Add a server")
        device.tap("Add a server")
        device.tap("Create server")
        device.type("Server name", "Book club")
        // The first Create server tap chose the option; this one submits the typed name, and the
        // new server opens at its General channel.
        device.tap("Create server")
        shows("General", "Message")
        device.back()
        // The servers show in the order they were made.
        shows("Book club")
        // take(2) compares the first two of these names on screen; Twice is left out of the query.
        assertEquals(listOf("Home", "Book club"), namesShown("Home", "Book club").take(2))
        device.tap("Server options")
        device.tap("Invite people")
        // Waits up to ten seconds for the copy notice, then takes the link from it; single fails
        // if the notice never came.
        val end = System.currentTimeMillis() + 10_000
        while (device.texts().none { it.startsWith("Invite copied: ") } && System.currentTimeMillis() < end) device.waitFor(100)
        val link = device.texts().single { it.startsWith("Invite copied: ") }.removePrefix("Invite copied: ")
        assertEquals(link, RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        device.tap("Share the invite")
        // The share tap starts an activity whose EXTRA_INTENT holds the shared intent, and that
        // intent carries the same link as EXTRA_TEXT.
        val shared = shadowOf(device.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT))
        device.back()
        benSignsInAfterALogOut()
        shows("Add a server")
        device.tap("Add a server")
        device.tap("Join a server")
        // An unknown code first shows the error; the same field then takes the real link.
        device.type("Invite code or link", "NOCODE")
        device.tap("Join a server")
        shows("The invite could not be used")
        device.type("Invite code or link", link)
        device.tap("Join a server")
        shows("Book club", "General")
        // Compared as a set of names; Twice is absent because the second account is not among its
        // members.
        assertEquals(setOf("Home", "Book club"), AppState.servers.values.map { it.name }.toSet())
    }

    @Test
    fun aServerWithoutANameIsNotCreatedAndTheSheetSaysSo() {
        program.logsIn("a@x.test", "pa")
        shows("Add a server")
        device.tap("Add a server")
        device.tap("Create server")
        // The name field is left empty, so this submit fails and only the two seeded servers
        // remain.
        device.tap("Create server")
        shows("The server could not be created")
        assertEquals(setOf("Home", "Twice"), AppState.servers.values.map { it.name }.toSet())
    }

    @Test
    fun aServersIdentityOptionsShowOnlyInItsOwnChannels() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        device.tap("Server options")
        device.tap("Identity options")
        device.tap("Show username discriminator")
        device.tap("Close")
        device.tap("Twice")
        device.tap("talk")
        device.type("Message", "hi")
        device.tap("Send")
        shows("hi", "amy")
        device.waitFor(1000)
        // Turned on in Home, the discriminator is not applied in Twice: no shown text is the
        // username followed by #.
        assertTrue(device.texts().toString(), device.texts().none { it.startsWith("amy#") })
    }

    @Test
    fun aServersIdentityOptionsShowAsSetWhenOpenedAgain() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        // Reopens the identity options each time and reads every toggleable node's state in screen
        // order; tapping Ignore server avatar turns the second one on, so that switch is second.
        fun switches(): List<ToggleableState> {
            device.tap("Server options")
            device.tap("Identity options")
            shows("Ignore server avatar")
            return device.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
        }
        assertEquals(listOf(ToggleableState.Off, ToggleableState.Off), switches())
        device.tap("Ignore server avatar")
        device.tap("Close")
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On), switches())
    }

    @Test
    fun aServerIsJoinedByAnInviteLinkEndingInASlash() {
        program.logsIn("b@x.test", "pb")
        shows("Add a server")
        val amy = sessionOf("a@x.test", "pa")
        // The server and its invite are made as the first account through the API, so only the
        // joining goes through this device; the invite's code is its _id.
        val created = Json.parseToJsonElement(request("POST", amy, "/servers/create", "{\"name\": \"Book club\"}")).jsonObject
        val channel = created.getValue("channels").jsonArray[0].jsonObject.getValue("_id").jsonPrimitive.content
        val code = Json.parseToJsonElement(request("POST", amy, "/channels/$channel/invites")).jsonObject.getValue("_id").jsonPrimitive.content
        device.tap("Add a server")
        device.tap("Join a server")
        // The code is the link's last part, as the invite activity reads it.
        device.type("Invite code or link", "https://app.example/invite/$code/")
        device.tap("Join a server")
        shows("Book club", "General")
    }

    @Test
    fun anInviteThatCannotBeMadeCopiesNoLink() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        shows("general")
        // The server is stopped once the channels show, so only the invite request fails.
        server.stop()
        device.tap("Server options")
        device.tap("Invite people")
        // No notice is expected, so a fixed two-second wait gives the failed request time to end
        // before the check that the sheet stays and no copy notice shows.
        device.waitFor(2_000)
        assertTrue(device.texts().toString(), "Invite people" in device.texts() && device.texts().none { it.startsWith("Invite copied") })
    }

    @Test
    fun leavingAServerThatCannotBeReachedKeepsTheAppRunning() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        shows("general")
        server.stop()
        // crashesOnTap's result is compared to an empty list, so any throwable raised by the taps
        // fails the test; the Leave confirmation then still shows.
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Server options", "Leave"))
        shows("Leave")
    }

    @Test
    fun aChannelWithAMessageNotYetReadIsMarkedUntilReadThere() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        val (general, random) = listOf("general", "random").map { name -> AppState.channels.values.single { it.name == name }.id!! }
        // Reads the mark from ReadStateRepository for the channel's current AppState entry, so it
        // follows events that replace that entry.
        fun unread(id: String) = ReadStateRepository.isUnread(AppState.channels.getValue(id))
        val ben = sessionOf("b@x.test", "pb")
        fun benWrites(text: String) = request("POST", ben, "/channels/$random/messages", "{\"content\": \"$text\"}")
        benWrites("news")
        eventually { unread(random) }
        assertEquals(false, unread(general))
        // The drawer marks it: its name is drawn semi-bold.
        device.waitFor(1000)
        assertEquals(FontWeight.SemiBold, program.style("random").fontWeight)
        // What shows in the open channel is read there, as is what arrives while it is open.
        device.tap("random")
        shows("news")
        eventually { !unread(random) }
        benWrites("more news")
        shows("more news")
        device.back()
        // Leaving the channel keeps it read, since the message that arrived while it was open was
        // read there.
        eventually { !unread(random) }
        // Read on another device while the home shows, it is no longer marked once that mark's event comes.
        val latest = Json.parseToJsonElement(benWrites("latest")).jsonObject.getValue("_id").jsonPrimitive.content
        eventually { unread(random) }
        // The ack for latest is sent from a separate session of the same account, as another
        // device would send it.
        request("PUT", sessionOf("a@x.test", "pa"), "/channels/$random/ack/$latest", expected = 204)
        eventually { !unread(random) }
    }

    @Test
    fun whatOneAccountReadIsUnreadForTheNextOneSignedIn() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        device.tap("general")
        device.type("Message", "hello")
        device.tap("Send")
        shows("hello")
        val general = AppState.channels.values.single { it.name == "general" }.id!!
        // Waits until the first account's read mark for general is stored before the log-out, so
        // the check below concerns the sign-out and not a late write.
        eventually { ReadStateRepository.lastRead[general] != null }
        device.back()
        benSignsInAfterALogOut()
        shows("Home")
        eventually { AppState.channels[general] != null }
        // The mark is not carried over: for the next account the first account's message in
        // general is unread.
        assertEquals(true, ReadStateRepository.isUnread(AppState.channels.getValue(general)))
    }

    @Test
    fun whatOneAccountLeftUnsentIsNotInTheNextOnesField() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        device.tap("random")
        device.type("Message", "secret plan")
        val random = AppState.channels.values.single { it.name == "random" }.id!!
        val storage = KeyValueStorage(RuntimeEnvironment.getApplication())
        // Waits until the draft is stored under draftContent/ and the channel's id, so the log-out
        // happens with a saved draft that the next account must not see.
        eventually { storage.get("draftContent/$random") == "secret plan" }
        device.back()
        benSignsInAfterALogOut()
        shows("Home")
        device.tap("Home")
        device.tap("random")
        shows("Message")
        assertTrue(device.texts().toString(), "secret plan" !in device.texts())
    }

    @Test
    fun theNextAccountSignedInStartsAfreshAndSubscribesItsPushToken() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        device.tap("random")
        shows("Message")
        device.back()
        benSignsInAfterALogOut()
        // The conversations, as at a first sign-in, not the server and channel where the last account was.
        shows("Saved notes")
        // A push token stored under the new session's id means the subscription was made for the
        // account now signed in.
        eventually { server.pushTokens.containsKey(AppState.sessionId) }
        // With the system's notifications on, no prompt asks for them.
        assertFalse(device.texts().toString(), "Allow" in device.texts())
        shows("Home")
        device.tap("Home")
        val general = AppState.channels.values.single { it.name == "general" }.id!!
        // The channel the last account opened is not remembered: the home opens at the server's
        // first channel.
        eventually { device.home().getDestination() == ChannelDestination(general) }
    }

    @Test
    fun aDroppedSocketIsConnectedAgainAndItsReadyBringsWhatWasMissed() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        program.dropsTheSocket()
        // Made elsewhere while the socket is down, the server comes with the Ready of the new connection.
        val elsewhere = sessionOf("a@x.test", "pa")
        request("POST", elsewhere, "/servers/create", "{\"name\": \"Later\"}")
        shows("Later")
        // And so again at the next drop.
        program.dropsTheSocket()
        request("POST", elsewhere, "/servers/create", "{\"name\": \"Later still\"}")
        shows("Later still")
    }

    @Test
    fun aServerWithoutAnIconShowsItsWholeFirstLetterInTheRail() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        // A flag is two code points of two UTF-16 units each.
        request("POST", sessionOf("a@x.test", "pa"), "/servers/create", "{\"name\": \"\uD83C\uDDEB\uD83C\uDDF7 France\"}")
        shows("\uD83C\uDDEB\uD83C\uDDF7")
    }

    @Test
    fun aChannelReadElsewhereWhileTheSocketIsDownIsNoLongerMarkedOnceItIsBack() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        // Waits for Connected so the message's event, and with it the unread mark, arrive before
        // the drop.
        eventually { SocketManager.connectionState() == ConnectionState.Connected }
        val general = AppState.channels.values.single { it.name == "general" }.id!!
        val ben = sessionOf("b@x.test", "pb")
        val news = Json.parseToJsonElement(request("POST", ben, "/channels/$general/messages", "{\"content\": \"news\"}")).jsonObject.getValue("_id").jsonPrimitive.content
        eventually { ReadStateRepository.isUnread(AppState.channels.getValue(general)) }
        program.dropsTheSocket()
        // Read on another device meanwhile: the mark's event goes to no socket of this one.
        request("PUT", sessionOf("a@x.test", "pa"), "/channels/$general/ack/$news", expected = 204)
        eventually { SocketManager.connectionState() == ConnectionState.Connected }
        // Only the reconnection can clear the mark, since the ack's event went to no socket of
        // this device.
        eventually { !ReadStateRepository.isUnread(AppState.channels.getValue(general)) }
    }

    @Test
    fun aChannelWhoseNewestMessageWasDeletedIsNoLongerMarked() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        val random = AppState.channels.values.single { it.name == "random" }.id!!
        fun unread() = ReadStateRepository.isUnread(AppState.channels.getValue(random))
        val ben = sessionOf("b@x.test", "pb")
        val news = Json.parseToJsonElement(request("POST", ben, "/channels/$random/messages", "{\"content\": \"news\"}")).jsonObject.getValue("_id").jsonPrimitive.content
        eventually { unread() }
        request("DELETE", ben, "/channels/$random/messages/$news", expected = 204)
        eventually { !unread() }
        // Nor is it marked again by the channels that the Ready of the socket's next connection brings.
        program.dropsTheSocket()
        eventually { SocketManager.connectionState() == ConnectionState.Connected }
        // The mark must stay unchanged, so a fixed wait gives the Ready time to apply before the
        // single check.
        device.waitFor(1000)
        assertEquals(false, unread())
    }

    @Test
    fun aChannelStaysMarkedWhenANewerMessageIsDeletedAfterTheSocketIsBack() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        val random = AppState.channels.values.single { it.name == "random" }.id!!
        val ben = sessionOf("b@x.test", "pb")
        fun benWrites(text: String) =
            Json.parseToJsonElement(request("POST", ben, "/channels/$random/messages", "{\"content\": \"$text\"}")).jsonObject.getValue("_id").jsonPrimitive.content
        val news = benWrites("news")
        eventually { ReadStateRepository.isUnread(AppState.channels.getValue(random)) }
        // The Ready of the next connection empties the held messages, so that none of the channel's is held.
        program.dropsTheSocket()
        eventually { SocketManager.connectionState() == ConnectionState.Connected }
        val oops = benWrites("oops")
        // The last message id follows the new message, then falls back to news once that message
        // is deleted; the channel stays unread because news was never read.
        eventually { AppState.channels.getValue(random).lastMessageId == oops }
        request("DELETE", ben, "/channels/$random/messages/$oops", expected = 204)
        eventually { AppState.channels.getValue(random).lastMessageId == news }
        assertTrue(ReadStateRepository.isUnread(AppState.channels.getValue(random)))
    }

    @Test
    fun anAccountLoggedOutIsOfflineForTheOthers() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        eventually { SocketManager.connectionState() == ConnectionState.Connected }
        benSignsInAfterALogOut()
        shows("Home")
        device.tap("Home")
        device.tap("general")
        device.tap("Members")
        // Its events socket closed with the log-out, amy is listed offline.
        shows("Topbar channel filter offline — 1", "amy")
    }

    @Test
    fun aLeftServerGoesFromTheRail() {
        program.logsIn("b@x.test", "pb")
        shows("Home")
        device.tap("Home")
        device.tap("Server options")
        // After leaving, the second account is in no server, so Home goes from the rail and
        // AppState.servers holds none.
        device.tap("Leave")
        shows("Home", shown = false)
        assertEquals(emptyList<String>(), AppState.servers.values.map { it.name })
    }

    @Test
    fun aServerLeftWhileTheSocketIsDownGoesFromTheRailOnceItIsBack() {
        program.logsIn("b@x.test", "pb")
        shows("Home")
        val home = AppState.servers.values.single { it.name == "Home" }.id!!
        program.dropsTheSocket()
        // As the non-owner, this DELETE leaves the server; it is sent while the socket is down, so
        // the rail changes only after the reconnection.
        request("DELETE", sessionOf("b@x.test", "pb"), "/servers/$home", expected = 204)
        eventually { SocketManager.connectionState() == ConnectionState.Connected }
        shows("Home", shown = false)
    }

    @Test
    fun theOpenChannelDeletedByAnotherGoesBackToItsServer() {
        opensChannel("a@x.test", "pa", "random")
        val random = AppState.channels.values.single { it.name == "random" }.id!!
        // The other member deletes the channel that is open, so the screen returns to Home's
        // channel list.
        request("DELETE", sessionOf("b@x.test", "pb"), "/channels/$random", expected = 204)
        shows("Server options", "general")
        shows("random", "Message", shown = false)
    }

    @Test
    fun theInfoOfAChannelDeletedByAnotherGivesWayToTheHomeAtItsServer() {
        opensChannel("a@x.test", "pa", "random")
        // Tapping the channel's name in the top bar opens its info.
        device.tap("random")
        shows("Delete Channel")
        val random = AppState.channels.values.single { it.name == "random" }.id!!
        request("DELETE", sessionOf("b@x.test", "pb"), "/channels/$random", expected = 204)
        shows("Server options", "general")
        shows("Delete Channel", "random", shown = false)
    }

    @Test
    fun aDescriptionAloneIsSavedFromTheChannelsEditor() {
        opensChannel("a@x.test", "pa", "general")
        device.tap("general")
        device.tap("Edit")
        device.type("Description", "daily news")
        device.tap("Save")
        val general = AppState.channels.values.single { it.name == "general" }.id!!
        // Polls the server's own copy of the channel with the current token until the description
        // is saved.
        eventually { "daily news" in request("GET", AppState.currentToken, "/channels/$general") }
        // Opened again, the editor holds the description, which a new name alone then keeps.
        device.back()
        device.tap("Edit")
        device.type("Channel Name", "news")
        device.tap("Save")
        // The quotes make "news" match the name as a JSON string, which the description daily news
        // alone would not.
        eventually { "\"news\"" in request("GET", AppState.currentToken, "/channels/$general") }
        assertTrue("daily news" in request("GET", AppState.currentToken, "/channels/$general"))
        // The channel's info shows both.
        device.back()
        shows("news", "daily news")
    }

    @Test
    fun theOpenChannelDeletedFromItsInfoGoesBackToItsServer() {
        opensChannel("a@x.test", "pa", "random")
        device.tap("random")
        device.tap("Delete Channel")
        device.tap("Delete")
        shows("Server options", "general")
        shows("random", "Message", shown = false)
    }

    @Test
    fun theOpenChannelDeletedWhileTheSocketIsDownGivesWayOnceItIsBack() {
        opensChannel("a@x.test", "pa", "random")
        val random = AppState.channels.values.single { it.name == "random" }.id!!
        program.dropsTheSocket()
        request("DELETE", sessionOf("b@x.test", "pb"), "/channels/$random", expected = 204)
        // The deletion's effect can reach this device only after the socket reconnects, so these
        // shows wait for it.
        shows("Server options", "general")
        shows("random", "Message", shown = false)
    }

    @Test
    fun theOpenChannelOfAServerDeletedByItsOwnerGivesWayToTheHome() {
        opensChannel("b@x.test", "pb", "general")
        val home = AppState.servers.values.single { it.name == "Home" }.id!!
        // The owner deletes the server that the second account, whose channel is open, belongs to.
        request("DELETE", sessionOf("a@x.test", "pa"), "/servers/$home", expected = 204)
        shows("Message", shown = false)
        // The drawer, at no server, shows the conversations.
        shows("Add a server", "Saved notes")
    }

    @Test
    fun aSocketDroppedWhileAChannelShowsIsConnectedAgainThere() {
        opensChannel("a@x.test", "pa", "general")
        program.dropsTheSocket()
        // Waits up to ten seconds for the reconnection without asserting it; the message then
        // shown proves that the new connection delivers to the open channel.
        val end = System.currentTimeMillis() + 10_000
        while (SocketManager.connectionState() != ConnectionState.Connected && System.currentTimeMillis() < end) device.waitFor(100)
        val general = AppState.channels.values.single { it.name == "general" }.id!!
        request("POST", sessionOf("b@x.test", "pb"), "/channels/$general/messages", "{\"content\": \"back again\"}")
        shows("back again")
    }

    @Test
    fun aDirectMessageThatAnotherStartsShowsInTheConversations() {
        program.logsIn("a@x.test", "pa")
        shows("Saved notes")
        eventually { AppState.selfId != null }
        val ben = sessionOf("b@x.test", "pb")
        // The other account fetches its direct message with this user; the returned _id is that
        // channel's id.
        val dm = Json.parseToJsonElement(request("GET", ben, "/users/${AppState.selfId}/dm")).jsonObject.getValue("_id").jsonPrimitive.content
        request("POST", ben, "/channels/$dm/messages", "{\"content\": \"hi amy\"}")
        shows("ben")
        // A group with ben shows by its own name, under the conversation whose last message is newer; a direct message not open shows not.
        AppState.channels["G1"] = Channel("G1", ChannelType.Group, "Trip planning", recipients = listOf(AppState.selfId!!, AppState.users.values.single { it.username == "ben" }.id!!), lastMessageId = "00000000000000000000000000")
        // active = false makes this the direct message that is not open, which the drawer leaves
        // out.
        AppState.channels["D1"] = Channel("D1", ChannelType.DirectMessage, "not open", active = false)
        shows("Trip planning")
        // distinct drops repeats, so the order compared is that of first appearances.
        assertEquals(listOf("ben", "Trip planning"), namesShown("ben", "Trip planning", "not open").distinct())
        device.tap("ben")
        shows("hi amy")
        // Deleted from its info (its top bar's name, after the message's author), it gives way to the home at the conversations' overview, where it was opened.
        device.tap("ben#3")
        device.tap("Delete Channel")
        device.tap("Delete")
        val home = device.home()
        eventually({ home.getDestination() }) { home.getDestination() == OverviewDestination }
        // The overview, tapped, stays there: it opens no page, as the friends do.
        device.tap("Overview")
        device.waitFor(1000)
        assertEquals(OverviewDestination, home.getDestination())
        shows("Online friends", shown = false)
    }

    @Test
    fun onceTheServersFirstChannelIsDeletedTheNextOpensAndAnInviteIsMade() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        val (general, random) = listOf("general", "random").map { name -> AppState.channels.values.single { it.name == name }.id!! }
        // The other member deletes general, and the wait for its removal from AppState comes
        // before Home is tapped, so the home picks from the channels that remain.
        request("DELETE", sessionOf("b@x.test", "pb"), "/channels/$general", expected = 204)
        eventually { general !in AppState.channels }
        device.tap("Home")
        val home = device.home()
        eventually { home.getDestination() == ChannelDestination(random) }
        device.tap("Server options")
        device.tap("Invite people")
        val end = System.currentTimeMillis() + 10_000
        while (device.texts().none { it.startsWith("Invite copied: ") } && System.currentTimeMillis() < end) device.waitFor(100)
        // An invite is still made, now from the server's remaining channel.
        assertTrue(device.texts().toString(), device.texts().any { it.startsWith("Invite copied: ") })
    }

    @Test
    fun deletingAChannelWhileTheServerCannotBeReachedKeepsTheAppRunning() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        device.press("general")
        device.tap("Channel info")
        device.tap("Delete Channel")
        // The server is stopped only after the confirmation dialog is open, so only the delete
        // request fails.
        server.stop()
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Delete"))
        shows("Delete Channel")
    }

    @Test
    fun aChannelWhoseNewestMessageTellsOfALeaveStaysMarkedOnceTheSocketIsBack() {
        program.logsIn("a@x.test", "pa")
        shows("Home")
        eventually { SocketManager.connectionState() == ConnectionState.Connected }
        val home = AppState.servers.values.single { it.name == "Home" }.id!!
        val general = AppState.channels.values.single { it.name == "general" }.id!!
        fun unread() = ReadStateRepository.isUnread(AppState.channels.getValue(general))
        // Ben leaves Home, which its first channel tells (the system's message user_left).
        request("DELETE", sessionOf("b@x.test", "pb"), "/servers/$home", expected = 204)
        eventually { unread() }
        // The channels that the Ready of the socket's next connection brings keep it marked.
        program.dropsTheSocket()
        eventually { SocketManager.connectionState() == ConnectionState.Connected }
        // A fixed wait gives the next Ready time to apply before the single check that the mark
        // stays.
        device.waitFor(1000)
        assertEquals(true, unread())
    }

    @Test
    fun aSocketDroppedAtTheHomeThatTheNameStepOpensIsConnectedAgain() {
        // A new account is created through the API, so its first sign-in goes through the
        // onboarding name step.
        request("POST", "", "/auth/account/create", "{\"email\": \"c@x.test\", \"password\": \"long enough\"}", expected = 204)
        program.logsIn("c@x.test", "long enough")
        shows("Onboarding continue")
        // The name is typed into the field whose label is Theme desc.
        device.type("Theme desc", "cat")
        device.tap("Onboarding continue")
        // The socket started again after the name step brings the name.
        shows("cat", "Add a server")
        program.dropsTheSocket()
        val end = System.currentTimeMillis() + 10_000
        while (SocketManager.connectionState() != ConnectionState.Connected && System.currentTimeMillis() < end) device.waitFor(100)
        // Unlike the wait after the drop in the channel test, this reconnection is asserted
        // outright.
        assertEquals(ConnectionState.Connected, SocketManager.connectionState())
    }

    @Test
    fun aDirectMessagesSheetIsNamedByItsOtherUser() {
        program.logsIn("a@x.test", "pa")
        shows("Saved notes")
        eventually { AppState.selfId != null }
        request("GET", sessionOf("b@x.test", "pb"), "/users/${AppState.selfId}/dm")
        shows("ben")
        // Counts the texts reading the other user's name before the long press; the sheet's title
        // adds exactly one more.
        val named = device.texts().count { it == "ben" }
        device.press("ben")
        shows("Channel info")
        assertEquals(device.texts().toString(), named + 1, device.texts().count { it == "ben" })
    }
}
