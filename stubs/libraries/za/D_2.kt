// Stands in for ktor client's HttpClientPlugin, minified, around a real plugin: key its key, h prepare (the plugin's
// instance from its configuration block), g install (into a client).
package za

import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.util.AttributeKey

class D_2(@JvmField val real: HttpClientPlugin<Any, Any>) {
    val key: AttributeKey<Any> get() = real.key

    fun h(block: Function1<Any?, Unit>): Any = real.prepare(block)

    fun g(instance: Any, client: ta.c_2) = real.install(instance, client.real)
}
