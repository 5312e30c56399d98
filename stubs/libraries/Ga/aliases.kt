// Stands in for ktor client's HttpRequestBuilder under its minified name.
package Ga

typealias c_2 = io.ktor.client.request.HttpRequestBuilder
