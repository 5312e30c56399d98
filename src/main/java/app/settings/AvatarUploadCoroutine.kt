/*
 * Uploads a picked image to the "avatars" bucket, sets the returned id as the user's avatar, then
 * points the view model's avatar URL at the cached self user's avatar. Upload progress is pushed
 * to the view model as it arrives. A failure in either the upload or the edit puts the exception
 * message in the status, resets progress to zero and ends the run.
 */
package app.settings

import app.brand.MimeTypes
import app.brand.SelfUserSource
import app.ratelimit.AppState
import app.chat2.AttachmentUploader
import android.net.Uri
import java.io.File

class AvatarUploadCoroutine(private val tempFile: File, private val contentUri: Uri, private val resolvedMime: String?, private val viewModel: ProfileViewModel) {
    suspend fun run() {
        val bucket: String
        try {
            val filename = contentUri.lastPathSegment ?: "avatar"
            val mime = resolvedMime ?: "image/*"
            bucket = AttachmentUploader.upload(tempFile, filename, "avatars", MimeTypes.parse(mime)) { progress -> viewModel.setProgress(progress) }
        } catch (e: Exception) {
            viewModel.setStatus(e.message)
            viewModel.setProgress(0.0f)
            return
        }
        try { SelfUserSource.editSelf(avatar = bucket) } catch (e: Exception) {
            viewModel.setStatus(e.message)
            viewModel.setProgress(0.0f)
            return
        }
        // The URL comes from the cached self user in AppState, not from the edit call; if that
        // user or its avatar is missing, avatarUrl becomes null.
        val self = AppState.users[AppState.selfId]
        val avatarPath = self?.avatar?.id
        viewModel.avatarUrl.value = avatarPath?.let { "https://media.example/autumn/avatars/${it}" }
        viewModel.setProgress(0.0f)
    }
}
