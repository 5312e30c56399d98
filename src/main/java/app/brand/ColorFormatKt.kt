/*
 * Turns a Compose colour packed in a Long into text through its ARGB int, either as decimal "r, g,
 * b" or as lowercase "#rrggbb" with each channel padded to two digits; alpha is dropped.
 */
package app.brand

import app.text.TextFactory
import app.text.TextValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

public fun Long.toRgbString(): TextValue {
  val argb = Color(this.toULong()).toArgb()
  val r = argb shr 16 and 0xFF
  val g = argb shr 8 and 0xFF
  val b = argb and 0xFF
  return TextFactory.create("$r, $g, $b")
}

public fun Long.toHexString(): TextValue {
  val argb = Color(this.toULong()).toArgb()
  val r = argb shr 16 and 0xFF
  val g = argb shr 8 and 0xFF
  val b = argb and 0xFF
  return TextFactory.create("#${r.toString(16).padStart(2, '0')}${g.toString(16).padStart(2, '0')}${b.toString(16).padStart(2, '0')}")
}
