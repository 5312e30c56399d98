// Stands in for Compose foundation's CornerSize in percent, minified.
package p8

import androidx.compose.foundation.shape.CornerSize

object w0_2 {
    @JvmStatic fun a(percent: Int) = CornerSize(percent)
}
