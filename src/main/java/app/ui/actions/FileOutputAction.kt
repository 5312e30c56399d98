/*
 * Opens the file for writing, replacing any existing contents, and wraps the stream with Sentry
 * file instrumentation.
 */
package app.ui.actions

import java.io.File
import java.io.FileOutputStream

import io.sentry.instrumentation.file.SentryFileOutputStream

suspend fun FileOutputAction(channel: File): FileOutputStream {
    val raw = FileOutputStream(channel)
    return SentryFileOutputStream.Factory.create(raw, channel)
}
