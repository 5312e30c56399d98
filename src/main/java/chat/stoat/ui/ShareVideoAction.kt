/*
 * Shares a video from the video viewer. It turns the resource's content into a URI and passes it
 * to the system share chooser as an ACTION_SEND stream.
 */
package chat.stoat.ui

import android.content.Intent
import android.net.Uri
import app.chat2.ShareFileHelper
import app.data.AutumnResource
import chat.stoat.activities.media.VideoViewActivity

class ShareVideoAction(
    private val item: AutumnResource,
    private val activity: VideoViewActivity,
    private val title: String?,
) {
    suspend fun share() {
        // item.content must be non-null or the !! throws; a missing filename falls back to
        // "video".
        val uri = ShareFileHelper.prepareUri(
            activity,
            title,
            item.content!!,
            item.filename ?: "video",
        )
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = item.contentType ?: "video/*"
            putExtra(Intent.EXTRA_TITLE, item.filename)
            putExtra(Intent.EXTRA_SUBJECT, item.filename)
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        // A null chooser title leaves the system's default heading.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
