/*
 * Value holding only an unspecified color; equality and hash depend on that color alone, and
 * toString always prints rippleAlpha as null.
 */
package app.ui

import androidx.compose.ui.graphics.Color

class RippleConfiguration {
    val color: Color = Color.Unspecified

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false
        return color == other.color
    }

    override fun hashCode(): Int {
        return color.hashCode() * 31
    }

    override fun toString(): String {
        return "RippleConfiguration(" +
            "color=$color, " +
            "rippleAlpha=null)"
    }
}
