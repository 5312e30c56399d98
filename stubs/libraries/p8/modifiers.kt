// Stands in for Compose helpers under minified names: v7_2.a the alpha modifier, d6_2.f a size in sp.
package p8

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.sp

object v7_2 {
    @JvmStatic fun a(modifier: Modifier, alpha: Float) = modifier.alpha(alpha)
}

object d6_2 {
    @JvmStatic fun f(value: Int) = value.sp
}
