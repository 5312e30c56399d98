package app.attachments

import app.data.GeoResponse
import app.ratelimit.ApiClient
import app.settings.SettingsProvider
import app.storage.KeyValueStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

/** The start's reachability check and region answer, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test gets its own started server.
     */
    private val server = ChatServer().start()

    @Test
    fun theServerIsReachableUntilItStops() = runBlocking {
        // ApiClient is pointed at this test's server before the view model is made.
        ApiClient.configure(server.url)
        val model = MainViewModel(app, KeyValueStorage(app))
        assertTrue(model.checkConnection())
        server.stop()
        // Once the server is stopped the same check must answer false.
        assertFalse(model.checkConnection())
    }

    @Test
    fun aStricterRegionAnswerReplacesALaxerOne() = runBlocking {
        ApiClient.configure(server.url)
        val model = MainViewModel(app, KeyValueStorage(app))
        // Starting from null checks the refresh on an empty state.
        SettingsProvider.geoState.value = null
        model.startRefreshGeo()
        assertEquals(GeoResponse(allowed = false), SettingsProvider.geoState.value)

        // Presetting a laxer allowed = true checks that the refresh overwrites a stored answer
        // rather than keeping it.
        SettingsProvider.geoState.value = GeoResponse(allowed = true)
        model.startRefreshGeo()
        assertEquals(GeoResponse(allowed = false), SettingsProvider.geoState.value)
        server.stop()
    }
}
