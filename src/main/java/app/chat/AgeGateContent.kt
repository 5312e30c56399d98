/*
 * Decides what the chat screen body shows inside its scaffold padding. When the view model asks
 * for the age gate, only the AgeGate screen is drawn, and dismissing it calls onAgeGateDismiss.
 * Otherwise the body animates on the view model's ageGateUnlocked value. It passes the padding,
 * the scroll and highlight state and every shared sheet, menu and draft holder to
 * ChatAgeGateLambda. Those holders are the same objects the caller owns, so writes made deeper in
 * the tree are seen by every other user of them.
 */
package app.chat

import app.brand.AnimatedStateContent
import app.data.ChatMessage
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the composable padding-to-Unit function type, so an instance can be handed straight
 * to a scaffold as its content slot.
 */
internal class AgeGateContent(
    private val state: ChatViewModel,
    private val onAgeGateDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val enabled: Boolean,
    private val onItemClick: (String) -> Unit,
    private val selectedId: State<Boolean>,
    private val actionMessage: MutableState<Boolean>,
    private val reactionMessage: MutableState<String?>,
    private val reactionSheetVisible: MutableState<ChatMessage?>,
    private val detailsEntry: MutableState<Boolean>,
    private val detailsVisible: MutableState<RegularMessage?>,
    private val menuExpanded: MutableState<Boolean>,
    private val draftText: State<Boolean>,
    private val channelId: String,
    private val context: Context,
    private val selectedTab: F0.q0_2,
    private val onSendMessage: (String, Boolean) -> Unit,
    private val replyTarget: MutableState<Boolean>,
    private val isSending: State<Boolean>,
    private val onOpenSettings: () -> Unit,
    private val onOpenProfile: () -> Unit,
    private val onBack: () -> Unit,
    private val keyboardHintVisible: State<Int>,
    private val unreadCount: Int,
    private val attachmentSheetVisible: MutableState<Boolean>,
    private val emojiPickerVisible: MutableState<Boolean>,
    private val flags: Int
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(pv: PaddingValues): Unit {
        // The gate check comes before anything else, so none of the chat content is composed while
        // the gate is showing.
        val age = state.showAgeGate.value
        if (age) {
            // The dismiss callback is wrapped in a fresh lambda rather than passed as is, so
            // AgeGate only ever sees a no-argument action.
            AgeGate({ onAgeGateDismiss() })
        } else {
            // The transition is keyed on the unlocked value. When it flips, the old and new
            // content animate between each other. The label names the animation for tooling.
            AnimatedStateContent(
                state.ageGateUnlocked.value,
                label = "ageGateUnlocked",
                content = ChatAgeGateLambda(
                    scope, state, onAgeGateDismiss, pv, listState, alpha, enabled, onItemClick, selectedId,
                    actionMessage, reactionMessage, reactionSheetVisible, detailsEntry, detailsVisible, menuExpanded,
                    draftText, channelId, context, selectedTab, onSendMessage, replyTarget, isSending,
                    onOpenSettings, onOpenProfile, onBack, keyboardHintVisible, unreadCount,
                    attachmentSheetVisible, emojiPickerVisible, flags
                )
            )
        }
    }
}
