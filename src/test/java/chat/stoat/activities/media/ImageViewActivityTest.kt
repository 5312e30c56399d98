/*
 * Checks under Robolectric that the image viewer finishes itself on start when its resource has
 * only a file name, and stays open when the resource is built with all three values.
 */
package chat.stoat.activities.media

import android.content.Intent
import app.data.AutumnResource
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageViewActivityTest {
    /**
     * Builds the activity from an explicit intent that carries the resource in the
     * "autumnResource" extra, then runs it through setup so that isFinishing shows what its start
     * decided.
     */
    private fun viewer(file: AutumnResource) = Robolectric.buildActivity(
        ImageViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ImageViewActivity::class.java).putExtra("autumnResource", file),
    ).setup().get()

    @Test
    fun aFileThatIsNotServedClosesTheViewer() {
        assertTrue(viewer(AutumnResource(filename = "lost.png")).isFinishing)
        assertFalse(viewer(AutumnResource("01", "attachments", "found.png")).isFinishing)
    }
}
