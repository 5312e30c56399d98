// Stands in for Compose's Int.sp under its minified name, giving the TextUnit in the packed form that compiled-form
// code passes it (as p8.d6_2 gives it to source code).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brand

import androidx.compose.ui.unit.sp

object d6_2 {
    @JvmStatic fun f(value: Int): Long = value.sp.packedValue
}
