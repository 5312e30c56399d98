// Stands in for material3's outlined helpers under their minified names: C joins two strings (a null as "null", as
// string templates do).
package A0

object g_2 {
    @JvmStatic
    fun C(first: String, second: String?): String = first + second
}
