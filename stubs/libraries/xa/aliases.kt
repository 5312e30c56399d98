// Stands in for ktor client's engine names, minified: i_2 the header block that the engines hand to mergeHeaders,
// g_2 HttpClientEngine.
package xa

typealias i_2 = (String, String) -> Unit
typealias g_2 = io.ktor.client.engine.HttpClientEngine
