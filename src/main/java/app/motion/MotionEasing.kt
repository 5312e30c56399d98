package app.motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** How the root's card and its sheet move. */
val MotionEasing: Easing = FastOutSlowInEasing
