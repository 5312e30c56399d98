// Stands in for ktor's URLBuilder, URLProtocol, Parameters (its companion) and ParametersBuilder under their minified names.
package La

typealias H_2 = io.ktor.http.URLBuilder
typealias J_2 = io.ktor.http.URLProtocol
typealias C_2 = io.ktor.http.Parameters
typealias B_2 = io.ktor.http.Parameters.Companion
typealias E_2 = io.ktor.http.ParametersBuilderImpl
