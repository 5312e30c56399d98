/*
 * Handles a value delivered by a picker or a text input, choosing what to do by kind. For the two
 * Uri kinds it writes the Uri string into the matching view model state and clears the status. It
 * then reads that state back as a Uri and copies the content into a file in the app cache
 * directory. Last, it either reports that WebP is not supported or launches the matching upload
 * coroutine in the view model scope. For any other kind it replaces the text of the current
 * background TextState and keeps its resource.
 */
package app.settings

import android.net.Uri
import app.chat2.FileStreamFactory
import app.data.TextState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

// kind 0 copies a picked avatar, 1 a picked background, anything else replaces the text of the current state
class UriCopyCallback(
    val viewModel: ProfileViewModel,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Keeps only the last name component, so a segment such as "docs/cat.png" gives "cat.png". A
     * null, empty, "." or ".." name falls back to the given default, such as "avatar".
     */
    private fun cacheFileName(segment: String?, fallback: String): String {
        val name = segment?.let { File(it).name }
        return if (name.isNullOrEmpty() || name == "." || name == "..") fallback else name
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0  -> {
                var uri = value as Uri
                viewModel.avatarUrl.value = uri.toString()
                val context = viewModel.context
                viewModel.setStatus(null)
                val urlState = viewModel.avatarUrl
                // Reads back the state that was just written. A String is parsed into a Uri, and
                // any other type makes the branch return before anything is copied.
                fun getNewUri(): Uri? {
                    if (urlState.value !is Uri && urlState.value !is String) return null
                    return if (urlState.value is Uri) urlState.value as Uri else Uri.parse(urlState.value as String)
                }
                val newUri = getNewUri() ?: return
                val file = File(context.getCacheDir(), cacheFileName(newUri.getLastPathSegment(), "avatar"))
                // The cache file is created or truncated first. If the resolver gives a null
                // stream, nothing is copied and the file is left empty. Both streams are closed by
                // use, even when copying throws.
                FileStreamFactory.create(FileOutputStream(file), file).use { outputStream ->
                    context.contentResolver.openInputStream(newUri).use { input ->
                        input?.copyTo(outputStream)
                    }
                }
                val type = context.contentResolver.getType(newUri)
                // This is a substring match, so a MIME type such as "image/webp" takes this path.
                // A null type skips the check and goes straight to upload.
                if (type != null && type.contains("webp")) {
                    viewModel.setStatus("WebP is not supported")
                } else {
                    viewModel.viewModelScope.launch { AvatarUploadCoroutine(file, newUri, type, viewModel).run() }
                }
            }
            1  -> {
                var uri = value as Uri
                viewModel.backgroundState.value = uri.toString()
                val context = viewModel.context
                viewModel.setStatus(null)
                val urlState = viewModel.backgroundState
                // Same read-back as the avatar branch, but for the background state.
                fun getNewUri(): Uri? {
                    if (urlState.value !is Uri && urlState.value !is String) return null
                    return if (urlState.value is Uri) urlState.value as Uri else Uri.parse(urlState.value as String)
                }
                val newUri = getNewUri() ?: return
                val file = File(context.getCacheDir(), cacheFileName(newUri.getLastPathSegment(), "background"))
                FileStreamFactory.create(FileOutputStream(file), file).use { outputStream ->
                    context.contentResolver.openInputStream(newUri).use { input ->
                        input?.copyTo(outputStream)
                    }
                }
                val type = context.contentResolver.getType(newUri)
                if (type != null && type.contains("webp")) {
                    viewModel.setStatus("WebP is not supported")
                } else {
                    viewModel.viewModelScope.launch { BackgroundUploadCoroutine(file, newUri, type, viewModel).run() }
                }
            }
            else -> {
                // The cast throws if a non-String arrives. When no TextState is present, the new
                // text is dropped.
                val targetValue = value as String
                val backgroundId = viewModel.backgroundUrl.value as TextState?
                if (backgroundId != null) {
                    viewModel.backgroundUrl.value = TextState(targetValue, backgroundId.resource)
                }
            }
        }
    }
}
