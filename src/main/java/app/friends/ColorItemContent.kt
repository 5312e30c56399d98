/*
 * Composable that draws one of three channel entries chosen by kind. Kinds 0 and 1 draw a
 * clickable card with primary-container or error-container colors, and any other value draws a
 * spacer followed by a button. Each branch builds its own NavAction for the channel with a
 * distinct code (10, 11 or 25).
 */
package app.friends

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.ChannelModel
import app.screens.NavAction
import app.ui.ButtonSurface
import app.ui.SpacerHelper

class ColorItemContent(
    val channel: ChannelModel,
    val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any kind other than 0 or 1, negatives included, falls to the else branch.
        when (kind) {
            // The arguments are passed by position here, with the page action and footer lambdas
            // filling the last two slots.
            0 -> {
                showClickableCard(
                    NavAction(channel, 10),
                    MaterialTheme.colorScheme.primaryContainer,
                    MaterialTheme.colorScheme.onPrimaryContainer,
                    false,
                    pageActionLambda,
                    pageFooterLambda,
                )
            }
            // The same card is given by named arguments, swapping in error colors and the info and
            // detail lambdas.
            1 -> {
                showClickableCard(
                    onClick = NavAction(channel, 11),
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                    contentColor = MaterialTheme.colorScheme.onErrorContainer,
                    value = false,
                    addSpacing = pageInfoLambda,
                    addReaction = pageDetailLambda,
                )
            }
            else -> {
                // One bare Modifier is used as the base for both the spacer's and the button's
                // modifier, so neither inherits the other's settings.
                val modifier = Modifier
                SpacerHelper.Spacer(
                    androidx.compose.foundation.layout.c_2.f(
                        modifier,
                        10,
                    ),
                )
                // Only the action, modifier and content are given; the rest keep their defaults.
                ButtonSurface.Button(
                    NavAction(channel, 25),
                    androidx.compose.foundation.layout.c_2.d(
                        modifier,
                        1.0f,
                    ),
                    content = emailFieldLambda,
                )
            }
        }
    }
}
