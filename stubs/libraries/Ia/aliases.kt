// Stands in for ktor client's HttpResponse under its minified name.
package Ia

typealias c_2 = io.ktor.client.statement.HttpResponse
