/*
 * Uploads the icon file while reporting its progress into the view model, then saves the returned
 * id on the channel and mirrors it in the local copy; the loading flag is set around the whole
 * run.
 */
package app.channel

import android.net.Uri
import app.chat2.AttachmentUploader
import app.chat2.ChannelRepository
import app.data.AutumnResource
import io.ktor.http.ContentType
import java.io.File

/** Uploads a picked channel icon, then sets it on the channel. */
internal class ChannelIconUploadTask(
    private val viewModel: ChannelViewModel,
    private val file: File,
    private val uri: Uri,
    private val type: String?,
) {
    suspend operator fun invoke() {
        viewModel.setLoading(true)
        try {
            // With no channel open the return still passes through finally, so loading is cleared.
            val channel = viewModel.currentChannelInfo() ?: return
            val id = AttachmentUploader.upload(file, uri.lastPathSegment ?: "icon", "icons", ContentType.parse(type ?: "image/*")) {
                viewModel.uploadProgress.floatValue = it
            }
            // The local copy below changes only once this update succeeds.
            ChannelRepository.updateChannel(channel.id ?: "", icon = id)
            viewModel.channelInfo.value = channel.copy(icon = AutumnResource(id = id, tag = "icons"))
        } catch (e: Exception) {
            viewModel.iconError.value = e.message
        } finally {
            viewModel.setLoading(false)
        }
    }
}
