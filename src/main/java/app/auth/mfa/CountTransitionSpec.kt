package app.auth.mfa

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import app.chat.ui.TargetState

/** A count's digit slides up as the count grows and down as it shrinks. */
val CountTransitionSpec: AnimatedContentTransitionScope<TargetState>.() -> ContentTransform = {
    val up = targetState.count > initialState.count
    slideInVertically { if (up) it else -it } togetherWith slideOutVertically { if (up) -it else it }
}
