/*
 * Matches exactly 26 uppercase Crockford base32 characters, so I, L, O and U fail.
 */
@file:JvmName("UlidKt")

package app.brand

internal fun String.isUlid(): Boolean {
  return Regex("[0-9A-HJKMNP-TV-Z]{26}").matches(this)
}
