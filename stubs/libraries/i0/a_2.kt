// Stands in for Compose foundation's internal precondition helper, minified: a throws an IllegalArgumentException.
package i0

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
