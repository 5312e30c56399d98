// Stands in for ktor client's plugin types under their minified names: a0_2 HttpRequestRetry's delay context, T_2 its
// configuration; g_2 DefaultRequest's builder; E_2.a the key under which a client keeps the plugins installed in it
// (its attributes; internal to the library, and typed loosely as the compiled code reads the key).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package za

import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.AttributeKey

typealias a0_2 = io.ktor.client.plugins.HttpRetryDelayContext
typealias T_2 = io.ktor.client.plugins.HttpRequestRetryConfig
typealias g_2 = io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder

object E_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField val a: AttributeKey<Any> = PLUGIN_INSTALLED_LIST as AttributeKey<Any>
}
