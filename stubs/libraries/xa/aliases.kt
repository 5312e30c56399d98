// Stands in for the header block that ktor client's engines hand to mergeHeaders, minified.
package xa

typealias i_2 = (String, String) -> Unit
