package app.attachments

import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.storage.KeyValueStorage
import chat.stoat.ChatApplication
import chat.stoat.activities.MainActivity
import device.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import schemas.HealthNotice
import server.ChatServer
import java.io.File

/** The root's health notice: its alert shows over the start until it is dismissed. */
@RunWith(RobolectricTestRunner::class)
class HealthDialogTest {
    @Test
    fun aHealthNoticeShowsUntilItIsDismissed() {
        val server = ChatServer().seed(File("stubs/server/seed.json")).start()
        val app = RuntimeEnvironment.getApplication() as ChatApplication
        // Clearing the shared state before onCreate keeps an earlier test's session and data out
        // of this start.
        AppState.clear()
        KeyValueStorage(app).putString(ApiClient.API_URL_KEY, server.url)
        app.onCreate()
        val device = Device().apply { waitFor() }
        val model = (device.activity as MainActivity).viewModel
        // Setting the state directly, rather than having the server send it, puts the alert text
        // under the test's control.
        model.healthData.value = HealthNotice(HealthNotice.Alert("Messages are delayed"))
        // The wait lets the composition pick up the new notice before the screen's texts are read.
        device.waitFor()
        assertTrue(device.texts().toString(), "Messages are delayed" in device.texts())
        device.tap("Close")
        device.waitFor()
        // The Close tap must clear the view model's notice, not only hide the dialog.
        assertEquals(null, model.healthData.value)
        assertFalse("Messages are delayed" in device.texts())
        device.close()
        server.stop()
    }
}
