/*
 * Renders a chat screen in one of three modes chosen by a nullable flag: a close-confirmation
 * dialog, a centered loading spinner, or the full conversation. The full conversation stacks a
 * weighted message area over a bottom area. The message area holds a reversed message list, an
 * animated input bar and top-aligned banners. The bottom area holds an animated deny-message field
 * followed by either an insets spacer or the open emoji, sticker or attachment panel. State
 * objects passed in from the caller are read during composition, so changes to them recompose the
 * affected parts, and the panels write back into two of them to resize their container.
 */
package app.chat

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the screen needs as constructor values, so one instance can be invoked
 * repeatedly as a composable. The hasError and hasFocus states are written by the emoji and
 * sticker panels and read when sizing the panel box. The remaining states are only forwarded to
 * chatMessages, DenyMessageField and ChatInput, except the ones read directly in invoke.
 */
class ConnectContentLambda(
    private val scope: CoroutineScope,
    private val viewModel: ChatViewModel,
    private val onClose: () -> Unit,
    private val contentPadding: PaddingValues,
    private val listState: LazyListState,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val enabled: Boolean,
    private val onValueChange: (String) -> Unit,
    private val showProgress: State<Boolean>,
    private val isEnabledState: MutableState<Boolean>,
    private val textState: MutableState<String?>,
    private val isFocusedState: MutableState<app.data.ChatMessage?>,
    private val errorState: MutableState<Boolean>,
    private val hintState: MutableState<RegularMessage?>,
    private val trailingState: MutableState<Boolean>,
    private val contentState: State<Boolean>,
    private val message: String,
    private val context: Context,
    private val connectionState: F0.q0_2,
    private val onAction: (String, Boolean) -> Unit,
    private val denyState: MutableState<Boolean>,
    private val visibilityState: State<Boolean>,
    private val onAccept: () -> Unit,
    private val onDecline: () -> Unit,
    private val onRetry: () -> Unit,
    private val heightState: State<Int>,
    private val maxLines: Int,
    private val hasError: MutableState<Boolean>,
    private val hasFocus: MutableState<Boolean>,
    private val minLines: Int
) {

    @Composable
    operator fun invoke(state: Boolean?) {
        when (state) {
            // Passes two callbacks: the first hides through the view model using the captured
            // scope, and the second calls onClose.
            false -> ConfirmCloseDialog({ viewModel.hide(scope) }, { onClose() })
            null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.size(48.dp))
            }
            true -> Column(Modifier.padding(contentPadding)) {
                // Weight 1f gives this box all the height left after the bottom area is measured.
                // BottomCenter alignment pins the input bar to its bottom edge, over the end of
                // the list.
                Box(Modifier.weight(1f), contentAlignment = Alignment.BottomCenter) {
                    // With reverseLayout the list fills from the bottom, so the newest-end items
                    // stay near the input bar. User scrolling is turned off whenever
                    // isEnabledState is true.
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(top = 16.dp, bottom = 32.dp),
                        reverseLayout = true,
                        userScrollEnabled = !isEnabledState.value
                    ) {
                        chatMessages(
                            viewModel,
                            animatable,
                            textState,
                            enabled,
                            onValueChange,
                            scope,
                            isEnabledState,
                            isFocusedState,
                            errorState,
                            hintState,
                            trailingState
                        )
                    }
                    // Receives the message list and the current session's participant, which is
                    // null when there is no current session.
                    MessageListEffects(viewModel.messages, viewModel.currentSession()?.participant)
                    // The package-qualified name picks the top-level AnimatedVisibility. Without
                    // it, the outer Column's ColumnScope receiver, still in scope inside this Box,
                    // would make the ColumnScope extension overload eligible. The offset lambda
                    // returns the full height, so the bar slides in from just below its final
                    // position and slides back out the same way.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = !showProgress.value || viewModel.showsInput(),
                        enter = slideInVertically(ChatAnimations.slideSpec) { it } +
                            fadeIn(ChatAnimations.fadeSpec),
                        exit = slideOutVertically(ChatAnimations.slideSpec) { it } +
                            fadeOut(ChatAnimations.fadeSpec)
                    ) {
                        // Gets the same listState as the LazyColumn, so input actions and the list
                        // share one scroll position.
                        ChatInput(scope, viewModel, listState, contentState)
                    }
                    // Overlays the top of the list rather than pushing it down, because Box stacks
                    // its children. The banner and the hint sit 8dp apart.
                    Column(
                        Modifier.align(Alignment.TopCenter).padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        if (viewModel.showConnectBanner.value) {
                            Card { ConnectBanner(viewModel, context) }
                        }
                        val connectInfo = viewModel.currentSession()?.connectInfo
                        // The hint needs all three conditions: a session with connectInfo, the
                        // connection state in Connect mode, and the connectHints flag enabled.
                        if (connectInfo != null && isMode(connectionState.value, ConnectionMode.Connect)) {
                            if (FeatureFlags.connectHints.isEnabled()) {
                                ConnectHint(message, null)
                            }
                        }
                    }
                }
                // Bottom area: the deny field, then either an insets spacer or the open panel
                Column(
                    Modifier
                        .background(MaterialTheme.colorScheme.surfaceContainer, RectangleShape)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The content lambda receives the target value, so during a transition the
                    // outgoing and incoming DenyMessageField each render with their own showField.
                    AnimatedContent(viewModel.showDenyField.value, label = "denyMessageField") { showField ->
                        DenyMessageField(
                            showField,
                            viewModel,
                            message,
                            scope,
                            connectionState,
                            onAction,
                            denyState,
                            visibilityState,
                            onAccept,
                            onDecline,
                            onRetry
                        )
                    }
                    // Spacer case: no panel is open and denyState is false, so only the bar and
                    // keyboard insets are reserved. If denyState is true while no panel is open,
                    // control reaches the next branch, whose when falls to else and still reserves
                    // the panel height.
                    if (viewModel.bottomPanel() == BottomPanel.None && !denyState.value) {
                        Spacer(
                            Modifier
                                .navigationBarsPadding()
                                .imePadding()
                                .background(MaterialTheme.colorScheme.surfaceContainer, RectangleShape)
                        )
                    } else if (!visibilityState.value) {
                        // The outer heightIn sets a floor of heightState. The inner requiredHeight
                        // then fixes the exact height even if the parent offers less.
                        Box(Modifier.heightIn(min = dpOf(heightState.value))) {
                            Box(
                                if (!hasError.value && !hasFocus.value) {
                                    Modifier.requiredHeight(dpOf(heightState.value))
                                } else {
                                    Modifier.requiredHeight(dpOf(max(maxLines * 2, heightState.value)))
                                }
                            ) {
                                // Only Emoji, Stickers and Attachments draw anything. Any other
                                // value, including None, leaves the sized box empty.
                                when (viewModel.bottomPanel()) {
                                    BottomPanel.Emoji -> {
                                        // The handler is enabled only while the emoji panel is
                                        // current, so a back press closes the panel instead of
                                        // reaching outer back handling.
                                        BackHandler(viewModel.bottomPanel() == BottomPanel.Emoji) {
                                            viewModel.closePanel()
                                        }
                                        Column(
                                            Modifier
                                                .fillMaxWidth()
                                                .background(MaterialTheme.colorScheme.surfaceContainer, RectangleShape)
                                                .padding(4.dp)
                                                .imePadding()
                                        ) {
                                            val onEmoji = viewModel::onEmojiSelected
                                            // Clamped at zero. For example, maxLines 300 with
                                            // minLines 120 gives 180, while minLines above
                                            // maxLines gives 0.
                                            val panelHeight = dpOf(max(maxLines - minLines, 0))
                                            // The first callback writes hasError, which switches
                                            // the enclosing box to the taller height described
                                            // above.
                                            EmojiPanel({ hasError.value = it }, panelHeight, onEmoji)
                                        }
                                    }
                                    BottomPanel.Stickers -> {
                                        BackHandler(viewModel.bottomPanel() == BottomPanel.Stickers) {
                                            viewModel.closePanel()
                                        }
                                        Column(
                                            Modifier
                                                .fillMaxWidth()
                                                .background(MaterialTheme.colorScheme.surfaceContainer, RectangleShape)
                                                .padding(4.dp)
                                                .imePadding()
                                        ) {
                                            // The second callback writes hasFocus, which enlarges
                                            // the enclosing box the same way hasError does for the
                                            // emoji panel.
                                            StickerPanel(
                                                { viewModel.onStickerSelected(it) },
                                                { hasFocus.value = it },
                                                dpOf(max(maxLines - minLines, 0))
                                            )
                                        }
                                    }
                                    BottomPanel.Attachments -> {
                                        BackHandler(viewModel.bottomPanel() == BottomPanel.Attachments) {
                                            viewModel.closePanel()
                                        }
                                        // Each callback runs its caller action first and then
                                        // closes the panel. onRetry, onAccept and onDecline
                                        // therefore see the panel still open.
                                        AttachmentPanel(
                                            {
                                                onRetry()
                                                viewModel.closePanel()
                                            },
                                            {
                                                onAccept()
                                                viewModel.closePanel()
                                            },
                                            {
                                                onDecline()
                                                viewModel.closePanel()
                                            },
                                            null
                                        )
                                    }
                                    else -> {}
                                }
                            }
                            // Adds a navigation-bar-inset box inside the same outer Box as the
                            // panel.
                            Box(Modifier.navigationBarsPadding())
                        }
                    } else {
                        // In this branch visibilityState is true, and only the emoji panel is
                        // drawn. Stickers and Attachments produce nothing here apart from the
                        // insets box below.
                        if (viewModel.bottomPanel() == BottomPanel.Emoji) {
                            BackHandler(viewModel.bottomPanel() == BottomPanel.Emoji) {
                                viewModel.closePanel()
                            }
                            // Uses a fixed 600dp height instead of the heightState-based sizing in
                            // the previous branch, and does not depend on hasError or hasFocus.
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .height(600.dp)
                                    .background(MaterialTheme.colorScheme.surfaceContainer, RectangleShape)
                                    .padding(4.dp)
                                    .imePadding()
                            ) {
                                val onEmoji = viewModel::onEmojiSelected
                                val panelHeight = dpOf(max(maxLines - minLines, 0))
                                EmojiPanel({ hasError.value = it }, panelHeight, onEmoji)
                            }
                        }
                        // Reserves navigation-bar and keyboard insets below whatever this branch
                        // drew, so the content is not covered by system bars.
                        Box(Modifier.navigationBarsPadding().imePadding())
                    }
                }
            }
        }
    }
}
