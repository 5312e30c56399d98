package app.ui.markup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.data.User

/** How a rendered markdown text takes taps: whether its links and mentions act, and the user whose profile a mention opens. */
class MarkupState(val clickable: Boolean, val user: MutableState<User?>)

/** The markup state of the text drawn below; by default its runs take no taps. */
val LocalMarkupState = staticCompositionLocalOf { MarkupState(false, mutableStateOf(null)) }
