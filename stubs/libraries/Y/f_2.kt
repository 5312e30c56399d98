// Stands in for Compose animation's specs, minified: m tween (duration, delay, easing; bit 1 of defaults leaves out the
// delay, bit 2 the easing), l spring (damping, stiffness, visibility threshold; bit 0 leaves out the damping).
package Y

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.Easing

object f_2 {
    @JvmStatic
    fun <T> m(duration: Int, delay: Int, easing: Easing?, defaults: Int): TweenSpec<T> =
        TweenSpec(duration, if (defaults and 2 != 0) 0 else delay, easing ?: FastOutSlowInEasing)

    @JvmStatic
    fun <T> l(damping: Float, stiffness: Float, threshold: T?, defaults: Int): SpringSpec<T> =
        SpringSpec(if (defaults and 1 != 0) Spring.DampingRatioNoBouncy else damping, stiffness, threshold)
}
