package app.upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** A file that the user picked, copied into the cache under its own name, so that it can be uploaded. */
fun Context.cacheCopy(uri: Uri): File {
    val name = (contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor -> cursor.takeIf { it.moveToFirst() }?.getString(0) } ?: uri.lastPathSegment ?: "file")
        .substringAfterLast('/').takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file"
    val file = File(cacheDir, "picked/${System.nanoTime()}/$name").apply { parentFile!!.mkdirs() }
    contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use(input::copyTo) }
    return file
}
