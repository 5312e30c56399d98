// Stands in for ktor's HttpClient, minified, around a real client as a plugin's installation reads it: L its
// attributes, Q its configuration, whose b holds each plugin's configuration block by the plugin's key (private to the
// library, so kept here: it holds what is put in it).
package ta

import io.ktor.client.HttpClient
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

class c_2(@JvmField val real: HttpClient) {
    val L: Attributes get() = real.attributes

    @JvmField val Q = Config()

    class Config {
        @JvmField val b = HashMap<AttributeKey<*>, Function1<Any?, Unit>>()
    }
}
