// Stands in for the compiler's string concatenation helper, under an invented name.
package util

object HashCombiner {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
