/*
 * Draws a full-screen card whose scale and alpha follow animated states passed in by the caller.
 * While the confirmation flag is true, it also lays a tap-catching overlay over the card and
 * slides a pending-item panel up from the bottom edge. The card's contents come from
 * ConnectionCardBody, which receives every callback plus both mutable states, so the body, the
 * overlay and the panel all read and write the same isConfirmed and pendingChannelId. This
 * function creates none of that state; the caller owns and animates it.
 */
package app.attachments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.navigation.NavHostController
import schemas.HealthNotice as AvatarUploader
import app.motion.MotionEasing
import app.ui.CardSurface
import app.ui.actions.FlagSetter

@Composable
fun ConnectionCardContent(
    isConfirmed: MutableState<Boolean>,
    cardScale: State<Float>,
    cardAlpha: State<Float>,
    isLoading: Boolean,
    avatarUploader: AvatarUploader?,
    isDark: Boolean,
    navController: NavHostController,
    channelId: String?,
    isExpanded: Boolean,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    windowSizeClass: WindowSizeClass,
    pendingChannelId: MutableState<String?>,
    showBar: () -> Unit,
    brandTargetId: () -> Unit,
    onRetry: () -> Unit
) {
    // The outer box paints surfaceContainerLowest, which shows around the card when the card is
    // scaled below full size.
    val colors = MaterialTheme.colorScheme
    Box(modifier = Modifier
        .fillMaxSize()
        .background(colors.surfaceContainerLowest),
        contentAlignment = Alignment.TopStart) {
        // Reading the value once keeps both axes equal; driven by the screen's animation it moves
        // between 1 and 0.8 as the flag toggles.
        val scale = cardScale.value
        CardSurface(
            modifier = Modifier
                .fillMaxSize()
                .scale(scale, scale)
                .alpha(cardAlpha.value),
            color = colors.background
        ) {
            // Arguments are positional, so their order must match ConnectionCardBody's parameter
            // list; swapping two parameters of the same type, such as the Booleans or the lambdas,
            // would still compile.
            ConnectionCardBody(
                isLoading,
                avatarUploader,
                isDark,
                navController,
                channelId,
                isExpanded,
                onDismiss,
                onSelect,
                windowSizeClass,
                isConfirmed,
                pendingChannelId,
                showBar,
                brandTargetId,
                onRetry
            )
        }
        // The overlay is composed after the card, so it sits above it in the Box and takes taps
        // before the card body does; it exists only while the flag is true.
        if (isConfirmed.value) {
            // Full-size overlay without ripple that catches taps over the card
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(isConfirmed) { FlagSetter(isConfirmed, 21) }
                    )
            )
        }
        // Declared last, the panel draws above the overlay; the offset lambdas return the full
        // height, so it starts and ends wholly below the bottom edge, over the same 300 ms as the
        // card's tween.
        AnimatedVisibility(
            visible = isConfirmed.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(tween(300, easing = MotionEasing)) { it },
            exit = slideOutVertically(tween(300, easing = MotionEasing)) { it }
        ) { PendingItem(isConfirmed, pendingChannelId, 1) }
    }
}
