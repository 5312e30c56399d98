package app.brand

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import app.chat.ConnectContentLambda

/** A channel's content as the age gate's state changes (AgeGateContent): the content for each state slides in. */
@Composable
fun AnimatedStateContent(targetState: Boolean?, label: String, content: ConnectContentLambda) =
    AnimatedContent(targetState, label = label) { content(it) }
