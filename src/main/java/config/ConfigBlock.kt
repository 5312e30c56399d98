package config

/** The block that configures the defaults of every request an HTTP client makes (ktor's defaultRequest). */
typealias ConfigBlock = io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder.() -> Unit
