/*
 * Runs the whole app through ProgramRun on the shared seed, sends links in general, then inspects
 * the device's texts and WebViews. A YouTube link shows an embed switch and builds its player page
 * only once that switch is tapped. An Apple Music link loads its player URL straight away. With
 * the embeds setting written off beforehand, neither appears.
 */
package app.brand

import app.ProgramRun
import app.settings.SettingsViewModel
import app.storage.KeyValueStorage
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A message's special embed: a YouTube or Apple Music link plays in the chat, as the chat settings allow. */
@RunWith(RobolectricTestRunner::class)
class SpecialEmbedTest {
    private val program = ProgramRun(File("stubs/server/seed.json").readText())
    private val device = program.device

    @After
    fun stop() = program.stop()

    /**
     * Waits for the text to appear and then one more second, so that any embed under it has time
     * to show before the caller checks.
     */
    private fun sends(text: String) {
        device.type("Message", text)
        device.tap("Send")
        program.shows(text)
        device.waitFor(1000)
    }

    @Test
    fun aYouTubeLinksSwitchPlaysTheVideoFromItsStartAndAnotherSitesLinkShowsNoPlayer() {
        program.opensGeneral()
        sends("https://example.com/watch?v=dQw4w9WgXcQ")
        // A watch link on another host gets no embed switch.
        assertFalse(device.texts().toString(), "embed enabled" in device.texts())
        sends("https://youtu.be/dQw4w9WgXcQ?t=42")
        program.shows("embed enabled")
        // Before the switch is tapped there is no player at all.
        assertTrue(device.webViews().isEmpty())
        device.tap("embed enabled")
        // The YouTube player is HTML loaded as data, so the page is read from the shadow's last
        // loadDataWithBaseURL call.
        val page = shadowOf(device.webViews().single()).lastLoadDataWithBaseURL.data
        assertTrue(page, "https://www.youtube.com/embed/dQw4w9WgXcQ?" in page)
        // The link's t=42 becomes the player's start parameter.
        assertTrue(page, "if (true)" in page && "ytParams.set(\"start\", \"42\")" in page)
    }

    @Test
    fun anAppleMusicLinkShowsItsPlayerAtItsTrack() {
        program.opensGeneral()
        sends("https://music.apple.com/us/album/an-album/1440857781?i=1440857795")
        // The Apple Music player is loaded by URL, so lastLoadedUrl is checked rather than page
        // data. The album's name segment is dropped and a dark theme is added.
        assertEquals(
            "https://embed.music.apple.com/us/album/1440857781?i=1440857795&theme=dark",
            shadowOf(device.webViews().single()).lastLoadedUrl,
        )
    }

    @Test
    fun withTheChatSettingOffNeitherPlayerShows() {
        // The setting is written before the app opens the channel, so it is already off when the
        // messages show.
        KeyValueStorage(RuntimeEnvironment.getApplication()).write(SettingsViewModel.EMBEDS, false)
        program.opensGeneral()
        sends("https://music.apple.com/us/album/an-album/1440857781")
        sends("https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        assertFalse(device.texts().toString(), "embed enabled" in device.texts())
        assertTrue(device.webViews().isEmpty())
    }
}
