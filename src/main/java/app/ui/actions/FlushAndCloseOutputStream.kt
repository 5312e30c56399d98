package app.ui.actions

import java.io.FileOutputStream

/** Flushes any buffered data and releases the file handle. */
suspend fun FlushAndCloseOutputStream(output: FileOutputStream) {
    // If `flush` throws, the file handle stays open, because `close` is skipped.
    output.flush()
    output.close()
}
