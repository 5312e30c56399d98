// Stands in for material3's window size classes under their minified names. The library keeps their values and
// breakpoints private, so these hold the same ones: e_2 a width class (c its value; v the classes supported by
// default, w all from the widest), d_2.a the smallest width of a class in dp; b_2 and a_2 the same for heights.
// c_2 is the real WindowSizeClass of a width and a height class (through its constructor, internal to the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package E0

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

@JvmInline
value class e_2(val c: Int) {
    companion object {
        @JvmField val v = setOf(e_2(0), e_2(1), e_2(2))
        @JvmField val w = listOf(e_2(2), e_2(1), e_2(0))
    }
}

object d_2 {
    @JvmStatic fun a(sizeClass: Int): Float = when (sizeClass) { 2 -> 840f; 1 -> 600f; else -> 0f }
}

@JvmInline
value class b_2(val c: Int) {
    companion object {
        @JvmField val v = setOf(b_2(0), b_2(1), b_2(2))
        @JvmField val w = listOf(b_2(2), b_2(1), b_2(0))
    }
}

object a_2 {
    @JvmStatic fun a(sizeClass: Int): Float = when (sizeClass) { 2 -> 900f; 1 -> 480f; else -> 0f }
}

fun c_2(widthSizeClass: Int, heightSizeClass: Int) = WindowSizeClass(
    listOf(WindowWidthSizeClass.Compact, WindowWidthSizeClass.Medium, WindowWidthSizeClass.Expanded)[widthSizeClass],
    listOf(WindowHeightSizeClass.Compact, WindowHeightSizeClass.Medium, WindowHeightSizeClass.Expanded)[heightSizeClass],
)
