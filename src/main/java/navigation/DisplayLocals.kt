package navigation

import androidx.compose.runtime.staticCompositionLocalOf

/** How the screens are laid out on the display. */
object DisplayLocals {
    /** Whether the window draws under the system bars (nothing provides it yet, so it does not). */
    val LocalEdgeToEdge = staticCompositionLocalOf { false }
}
