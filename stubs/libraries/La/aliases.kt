// Stands in for ktor's URLBuilder under its minified name.
package La

typealias H_2 = io.ktor.http.URLBuilder
