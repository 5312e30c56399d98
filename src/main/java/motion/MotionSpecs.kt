package motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

/** The app's animation specs. */
object MotionSpecs {
    /** How the emoji picker's fades and widths move. */
    val floatSpec: AnimationSpec<Float> = spring()
}
