package app.state

import androidx.compose.runtime.compositionLocalOf

/** Whether the content that shows above a screen's top bar is visible; nothing provides it yet, so it is not. */
val LocalContentVisible = compositionLocalOf { false }
