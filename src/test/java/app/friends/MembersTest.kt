package app.friends

import app.ProgramRun
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A channel's member list, as Ann opens it from the home. */
@RunWith(RobolectricTestRunner::class)
class MembersTest {
    private val program = ProgramRun(File("stubs/server/seed.json").readText())
    private val server = program.server
    private val device = program.device

    @After
    fun stop() = program.stop()

    @Test
    fun theMembersAreGroupedByTheirHoistedRolesAndBobsProfileOpensFromThem() {
        program.opensHome()
        device.tap("general")
        program.shows("Members")
        device.tap("Members")
        // Ann (online) under her hoisted role, Bob (offline) under the offline members.
        val offline = "Topbar channel filter offline — 1"
        program.shows("Moderators — 1", "ann", offline, "bob")
        val texts = device.texts()
        assertTrue(texts.toString(), texts.indexOf("ann") < texts.indexOf(offline) && texts.indexOf(offline) < texts.indexOf("bob"))
        device.tap("bob")
        program.shows("bob#0001", "Accept", "ID card")
    }

}
