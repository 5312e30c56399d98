/*
 * Holds the arguments describing a file to upload, with withSpoiler returning a modified copy.
 */
package app.upload

import java.io.File

data class FileArgs(
    val file: File,
    val filename: String,
    val contentType: String,
    val spoiler: Boolean,
    val pickerIdentifier: String?
) {
    /**
     * Gives the same result as copy(spoiler = isSpoiler). The receiver is not changed.
     */
    fun withSpoiler(isSpoiler: Boolean): FileArgs {
        return FileArgs(
            file,
            filename,
            contentType,
            isSpoiler,
            pickerIdentifier,
        )
    }
}
