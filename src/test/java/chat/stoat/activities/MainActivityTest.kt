package chat.stoat.activities

import device.Device
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheRootContent() {
        val device = Device()
        device.waitFor()
        assertTrue(device.texts().toString(), device.texts().isNotEmpty())
    }
}
