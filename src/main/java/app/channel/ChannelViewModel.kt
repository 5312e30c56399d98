/*
 * Holds the edit screen's state as Compose states and handles icon picks. A null pick launches a
 * removal task, while a picked URI is copied into the cache directory, checked for WebP and then
 * passed to an upload task. The tasks write their results back into these same states.
 */
package app.channel

import app.data.ChannelInfo

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

class ChannelViewModel(context: Context) : ViewModel() {

    private val context = context

    val channelInfo = mutableStateOf<ChannelInfo?>(null)
    val channelName = mutableStateOf("")
    val channelDescription = mutableStateOf("")

    // Icon picker
    val selectedIconUri = mutableStateOf<Uri?>(null)
    val isLoading = mutableStateOf(false)
    val uploadProgress = mutableFloatStateOf(0f)
    val iconError = mutableStateOf<String?>(null)

    val errorMessage = mutableStateOf<String?>(null)
    val isSaving = mutableStateOf(false)

    fun pickIcon(uri: Uri?) {
        selectedIconUri.value = uri
        iconError.value = null
        uploadProgress.floatValue = 0f
        // No uri means the current icon gets removed
        val safeUri = uri ?: run {
            setLoading(true)
            uploadProgress.floatValue = 0f
            iconError.value = null
            // Without a loaded channel, or without its id, there is nothing to clear, so loading
            // is switched back off before returning.
            val channel = currentChannelInfo() ?: run {
                setLoading(false)
                return
            }
            val channelId = channel.id ?: run {
                setLoading(false)
                return
            }
            // ChannelIconClearTask switches loading off when it finishes.
            viewModelScope.launch { ChannelIconClearTask(channelId, this@ChannelViewModel)() }
            return
        }
        val temporaryFile = File(context.cacheDir, iconFileName(safeUri))
        FileOutputStream(temporaryFile).use { stream ->
            val incomingStream = context.contentResolver.openInputStream(safeUri)
            incomingStream?.use { it.copyTo(stream) }
        }
        val type = context.contentResolver.getType(safeUri)
        // A WebP pick sets iconError and starts no upload, but by this point its copy already sits
        // in the cache directory.
        if (type != null && type.contains("webp")) {
            iconError.value = "WebP is not supported"
            return
        }
        viewModelScope.launch {
            ChannelIconUploadTask(this@ChannelViewModel, temporaryFile, safeUri, type)()
        }
    }

    fun setLoading(z: Boolean) {
        isLoading.value = z
    }

    fun currentChannelName() = channelName.value
    fun currentChannelDescription() = channelDescription.value
    fun currentChannelInfo() = channelInfo.value

    /** The name and description as they are being edited. */
    fun editedName() = channelName.value
    fun editedDescription() = channelDescription.value

    private fun iconFileName(uri: Uri): String {
        // File(it).name keeps only the last path part, so "a/b.png" gives "b.png"; a missing,
        // empty, "." or ".." name falls back to "icon".
        val name = uri.lastPathSegment?.let { File(it).name } ?: return "icon"
        return if (name.isEmpty() || name == "." || name == "..") "icon" else name
    }
}
