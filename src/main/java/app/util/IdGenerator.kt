package app.util

import java.security.SecureRandom

/** Ids in the API's form: 26 characters, the time first, so that later ids sort after earlier ones. */
object IdGenerator {
    private const val ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"
    private val random = SecureRandom()

    fun newId(): String {
        val time = System.currentTimeMillis()
        val timePart = (9 downTo 0).map { ALPHABET[((time shr (5 * it)) and 31).toInt()] }
        val randomPart = (0 until 16).map { ALPHABET[random.nextInt(32)] }
        return (timePart + randomPart).joinToString("")
    }
}
