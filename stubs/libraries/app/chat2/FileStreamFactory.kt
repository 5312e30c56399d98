// Stands in for Sentry's file stream instrumentation under the app's name: the factory that wraps a file's output
// stream (handing it back as it is while Sentry does not trace).
package app.chat2

typealias FileStreamFactory = io.sentry.instrumentation.file.SentryFileOutputStream.Factory
