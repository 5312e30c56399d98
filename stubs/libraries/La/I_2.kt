// Stands in for ktor's URL parser's root path (private there) under its minified name: the path of "/", one empty segment.
package La

object I_2 {
    @JvmField val a: List<String> = listOf("")
}
