package app.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import app.data.FontSelector
import app.eventually
import app.ratelimit.ApiClient
import app.realtime.SocketManager
import app.storage.KeyValueStorage
import app.ui.theme.ThemeMode
import chat.stoat.ChatApplication
import device.Device
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import server.ChatServer

/** The appearance settings, reached from the home as a signed-in user, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeTest {
    private val server = ChatServer().seed(File("stubs/server/seed.json")).start()
    private val app = RuntimeEnvironment.getApplication() as ChatApplication

    init {
        KeyValueStorage(app).putString(ApiClient.API_URL_KEY, server.url)
        app.onCreate()
    }

    @After
    fun stop() {
        SocketManager.disconnect()
        server.stop()
    }

    /** The colour of the screen's background, near its bottom left corner. */
    private fun Device.background(): Int {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(4, bitmap.height - 4)
    }

    @Test
    fun aChosenThemeShowsAtOnceAndAfterARestart() {
        val device = Device().apply { waitFor() }
        device.tap("Login button")
        device.type("string_7f1300d6", "ann@example.com")
        device.type("Login password", "correct horse")
        device.tap("Login submit")
        eventually({ device.texts() }) { "Appearance" in device.texts().also { device.waitFor(100) } }
        device.tap("Appearance")
        device.tap("AMOLED")
        assertEquals(0xFF000000.toInt(), device.background())
        device.tap("Light")
        assertEquals(ThemeMode.Light, FontSelector.themeState.value)
        val light = device.background()
        assertEquals(listOf(true, true, true), listOf(16, 8, 0).map { (light shr it and 0xFF) > 0xE0 })
        device.close()

        // A new process reads the stored choice.
        FontSelector.themeState.value = ThemeMode.Default
        eventually { KeyValueStorage(app).get(FontSelector.THEME_KEY) == "Light" }
        app.onCreate()
        assertEquals(ThemeMode.Light, FontSelector.themeState.value)
    }
}
