/*
 * Uploads a picked image to the "backgrounds" bucket, sets it as the user's background, then
 * refetches the profile and publishes it with the background URL. Each of the three remote steps
 * ends the run on failure, putting the exception message in the status. Progress is reset to zero
 * on every exit path.
 */
package app.settings

import android.net.Uri
import java.io.File
import app.brand.MimeTypes
import app.brand.SelfUserSource
import app.ratelimit.AppState
import app.chat2.AttachmentUploader

class BackgroundUploadCoroutine(private val tempFile: File, private val contentUri: Uri, private val resolvedMime: String?, private val viewModel: ProfileViewModel) {
    suspend fun run() {
        val filename = contentUri.lastPathSegment ?: "background"
        val mime = resolvedMime ?: "image/*"
        val bucket: String
        try {
            // Writes progress straight to progressState, which has the same effect as setProgress.
            bucket = AttachmentUploader.upload(tempFile, filename, "backgrounds", MimeTypes.parse(mime)) { progress -> viewModel.progressState.floatValue = progress }
        } catch (e: Exception) {
            viewModel.setStatus(e.message)
            viewModel.setProgress(0.0f)
            return
        }
        try { SelfUserSource.editSelf(background = bucket) } catch (e: Exception) {
            viewModel.setStatus(e.message)
            viewModel.setProgress(0.0f)
            return
        }
        val selfId = AppState.selfId
        // Without a signed-in id the profile cannot be refetched, so the background URL is cleared
        // and no status is set.
        if (selfId == null) {
            viewModel.backgroundState.value = null
            viewModel.setProgress(0.0f)
            return
        }
        val user = try { SelfUserSource.fetchProfile(selfId) } catch (e: Exception) {
            viewModel.setStatus(e.message)
            viewModel.setProgress(0.0f)
            return
        }
        viewModel.userState.value = user
        // Both the stored and the edited copies are replaced, so any unsaved edits in
        // editedProfile are discarded.
        viewModel.editedProfile.value = user
        val resolvedPath = user.background?.id
        val resolvedUrl = resolvedPath?.let { "https://media.example/autumn/backgrounds/$it" }
        viewModel.backgroundState.value = resolvedUrl
        viewModel.setProgress(0.0f)
    }
}
