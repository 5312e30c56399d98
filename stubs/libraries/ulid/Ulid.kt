// Stands in for a ULID library under an invented name: timestampOf reads the milliseconds since the epoch that a
// ULID's first ten characters (Crockford's base 32) hold.
package ulid

object Ulid {
    private const val DIGITS = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"

    @JvmStatic
    fun timestampOf(id: String): Long = id.take(10).fold(0L) { time, c -> time * 32 + DIGITS.indexOf(c.uppercaseChar()).coerceAtLeast(0) }
}
