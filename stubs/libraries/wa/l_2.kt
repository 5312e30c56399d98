// Stands in for ktor client's date headers (private to the library), minified: a holds the headers whose values are
// passed on one by one instead of joined.
package wa

import io.ktor.http.HttpHeaders

object l_2 {
    @JvmField
    val a = setOf(HttpHeaders.Date, HttpHeaders.Expires, HttpHeaders.LastModified, HttpHeaders.IfModifiedSince, HttpHeaders.IfUnmodifiedSince)
}
