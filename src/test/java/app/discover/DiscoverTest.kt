/*
 * Drives the app, started from the shared seed, from the add-server sheet into the server's
 * discovery page. One test checks that the page's loading indicator ends, that going back drops
 * the page, and that following the page's Home link lets the user join that server. The other test
 * checks that a link to another discovery page on the same server stays inside the web view.
 */
package app.discover

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import app.ProgramRun
import app.ratelimit.AppState
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The discovery page, from the sheet that adds a server, against the server stand-in's page. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private val program = ProgramRun(File("stubs/server/seed.json").readText())
    private val device = program.device

    @After
    fun stop() = program.stop()

    /**
     * Loading is judged by any semantics node that carries progress-bar range info, which Compose
     * progress indicators set; no such node means the wait has ended.
     */
    private fun loading() = device.nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config }

    @Test
    fun carolFollowsTheDiscoveryPagesLinkToHomeAndJoinsIt() {
        program.logsIn("carol@example.com", "hunter two")
        program.closesTheFirstPrompts()
        device.tap("Add a server")
        device.tap("Discover servers")
        val page = program.server.url + "/discover"
        program.shows(page)
        // The page has loaded: a second later, the client ends the wait.
        assertTrue(loading())
        // The 1500 ms wait leaves half a second past the client's wait before the indicator is
        // checked again.
        device.waitFor(1500)
        assertFalse(loading())
        device.back()
        program.shows("Add a server")
        // After back, the page's address is no longer among the shown texts, so the web view was
        // closed, not merely covered.
        assertFalse(page in device.texts())
        device.tap("Add a server")
        device.tap("Discover servers")
        device.followLink("Home")
        program.shows("Join")
        device.tap("Join")
        program.shows("general")
        // Joining leaves exactly one server in the app state, and its name is Home.
        assertEquals(listOf("Home"), AppState.servers.values.map { it.name })
    }

    @Test
    fun aLinkOffTheAppsHostLoadsInThePage() {
        program.logsIn("carol@example.com", "hunter two")
        program.closesTheFirstPrompts()
        device.tap("Add a server")
        device.tap("Discover servers")
        val view = device.webViews().single()
        val request = device.linkRequest(Uri.parse(program.server.url + "/discover?page=2"))
        // shouldOverrideUrlLoading returning false means the web view loads the link itself
        // instead of the app taking it over.
        assertFalse(shadowOf(view).webViewClient!!.shouldOverrideUrlLoading(view, request))
    }
}
