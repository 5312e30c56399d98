/*
 * Flushes, then closes; if flush throws, close is skipped.
 */
package app.ui.actions

import java.io.FileOutputStream

suspend fun FlushAndCloseFileStream(outputStream: FileOutputStream) {
    outputStream.flush()
    outputStream.close()
}
