// Stands in for ktor client's HttpRequestRetry types under their minified names: a0_2 the delay's context, T_2 the
// plugin's configuration.
package za

typealias a0_2 = io.ktor.client.plugins.HttpRetryDelayContext
typealias T_2 = io.ktor.client.plugins.HttpRequestRetryConfig
