// Stands in for ktor client's HttpRequestLifecycle file facade, minified: a its logger (private to the library, so one
// under the same name), whose j writes a trace message.
package za

import io.ktor.util.logging.KtorSimpleLogger

object Q_2 {
    @JvmField val a = Logger(KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle"))

    class Logger(private val real: org.slf4j.Logger) {
        fun j(message: String) = real.trace(message)
    }
}
