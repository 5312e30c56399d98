/*
 * Hosts the connection screen: it owns the saveable confirmation flag and pending channel id,
 * turns the flag into animated scale and alpha, and passes these with the caller's callbacks to
 * ConnectionCardContent inside AppTheme. When the flag becomes true, a LaunchedEffect runs
 * DisconnectEffect, which hides the ambient disconnect handler. The object also exposes shared
 * tween specs.
 */
package app.attachments

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavHostController
import app.navigation.rememberNavController
import app.brand.LocalDisconnectHandler
import app.chat2.ClearIconButton
import schemas.HealthNotice as AvatarUploader
import app.motion.MotionEasing
import app.data.FontSelector
import chat.stoat.activities.MainActivity
import app.ui.actions.FlagSetter
import app.ui.theme.AppTheme

/**
 * Each spec is a plain immutable value, so one instance can be reused by every caller; the 400 ms
 * specs are identical, and the layout ones run 350 ms.
 */
object ConnectionScreenSupport { 
    val fastEnterSpec = tween<Float>(400, easing = FastOutSlowInEasing)
    val fastFadeSpec = tween<Float>(400, easing = FastOutSlowInEasing)
    val fastSlideSpec = tween<Float>(400, easing = FastOutSlowInEasing)
    private val fastExitSpec = tween<Float>(400, easing = FastOutSlowInEasing)

    val layoutSpec = tween<Float>(350, easing = FastOutSlowInEasing)
    val layoutFadeSpec = tween<Float>(350, easing = FastOutSlowInEasing)

    @Composable
    fun ConnectionScreen(
        windowSizeClass: WindowSizeClass,
        channelId: String?,
        isExpanded: Boolean,
        avatarUploader: AvatarUploader?,
        isLoading: Boolean,
        isDark: Boolean,
        onRetry: () -> Unit,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        onRetryConnection: () -> Unit,
        onSelect: (String) -> Unit
    ) {
        // rememberSaveable keeps both values across configuration changes; a Boolean and a
        // nullable String need no custom saver.
        val isConfirmed = rememberSaveable { mutableStateOf(false) }
        val pendingChannelId = rememberSaveable { mutableStateOf<String?>(null) }

        // Both go from 1 to 0.8 when confirmed, so the card shrinks by 20% on each axis and dims,
        // then returns over 300 ms when the flag clears.
        val scale = animateFloatAsState(targetValue = if (isConfirmed.value) 0.8f else 1f, animationSpec = tween(300, easing = MotionEasing))
        val alpha = animateFloatAsState(targetValue = if (isConfirmed.value) 0.8f else 1f, animationSpec = tween(300, easing = MotionEasing))

        val isFocused = isConfirmed.value

        // The remembered callback is keyed on the state object, so the same instance survives
        // recompositions.
        ClearIconButton(isFocused, remember(isConfirmed) { FlagSetter(isConfirmed, 20) })

        val disconnectHandler = LocalDisconnectHandler.current
        // Keyed on the flag's value, so the effect restarts on every toggle; DisconnectEffect acts
        // only when the flag is true.
        LaunchedEffect(isConfirmed.value) { DisconnectEffect(disconnectHandler, isConfirmed) }

        val navController: NavHostController = rememberNavController()
        // Theme inputs are read from FontSelector and MainActivity.settings() again on each
        // recomposition of this function.
        AppTheme(
            quotePlacement = FontSelector.quotePlacement(),
            systemUiLevel = FontSelector.systemUiLevel(),
            savedSkin = MainActivity.settings().savedSkin,
        ) {
            // Callbacks are renamed on the way down: onRetryConnection becomes onDismiss,
            // onConfirm becomes showBar, and onCancel becomes brandTargetId.
            ConnectionCardContent(
                isConfirmed = isConfirmed,
                cardScale = scale,
                cardAlpha = alpha,
                isLoading = isLoading,
                avatarUploader = avatarUploader,
                isDark = isDark,
                navController = navController,
                channelId = channelId,
                isExpanded = isExpanded,
                onDismiss = onRetryConnection,
                onSelect = onSelect,
                windowSizeClass = windowSizeClass,
                pendingChannelId = pendingChannelId,
                showBar = onConfirm,
                brandTargetId = onCancel,
                onRetry = onRetry,
            )
        }
    }
}
