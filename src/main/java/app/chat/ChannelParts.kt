package app.chat

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.brand.gifPicker
import app.brand.hasPermission
import app.chat2.ChannelRepository
import app.data.ChatMessage
import app.emoji.picker.EmojiPicker
import app.media.ui.AttachmentPicker
import app.permissions.ChannelPermission
import chat.stoat.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The parts of a channel's screen that ConnectContentLambda and AgeGateContent name and the fragment does not hold.

/** The open channel's permissions, as ConnectContentLambda names them. */
typealias ConnectionMode = ChannelPermission

/** ConnectContentLambda, as AgeGateContent names it: what the age gate's content shows. */
typealias ChatAgeGateLambda = ConnectContentLambda

/** Whether a channel's permissions hold one. */
fun isMode(permissions: Long, permission: ChannelPermission): Boolean = hasPermission(permissions, permission)

fun dpOf(value: Int): Dp = value.dp

/** How the jump to the present slides and fades in and out. */
object ChatAnimations {
    val slideSpec = tween<IntOffset>(200)
    val fadeSpec = tween<Float>(200)
}

/** Switches of features still being tried: the hint to join a voice channel is off. */
object FeatureFlags {
    class Flag(private val enabled: Boolean) {
        fun isEnabled() = enabled
    }

    val connectHints = Flag(false)
}

/** The timeline's items (LazyListContent), into a lazy list. */
fun LazyListScope.chatMessages(
    viewModel: ChatViewModel, animatable: Animatable<Float, AnimationVector1D>, highlighted: MutableState<String?>, enabled: Boolean,
    onJump: (String) -> Unit, scope: CoroutineScope, swiping: MutableState<Boolean>, reacting: MutableState<ChatMessage?>,
    reactionsShown: MutableState<Boolean>, options: MutableState<RegularMessage?>, optionsShown: MutableState<Boolean>,
) = LazyListContent(viewModel, animatable, highlighted, enabled, onJump, scope, swiping, reacting, reactionsShown, options, optionsShown)(j0.i_2(this))

/** Marks the channel read up to its newest message as the timeline shows it. */
@Composable
fun MessageListEffects(messages: List<ChatEntry>, lastMessageId: String?) {
    val newest = messages.firstNotNullOfOrNull { (it as? RegularMessage)?.message ?: (it as? SystemMessage)?.message }
    LaunchedEffect(newest?.id, lastMessageId) {
        val id = newest?.id ?: return@LaunchedEffect
        // The channel's newer last message is on its way into the timeline, which marks it read then: a mark of this
        // older one now could reach the server after that one's.
        if (lastMessageId != null && id < lastMessageId) return@LaunchedEffect
        runCatching { ChannelRepository.ackMessage(newest.channelId ?: return@LaunchedEffect, id) }
    }
}

/** The jump to the present: back to the newest messages, loading them again when the timeline holds older ones only. */
@Composable
fun ChatInput(scope: CoroutineScope, viewModel: ChatViewModel, listState: LazyListState, loading: State<Boolean>) {
    SmallFloatingActionButton({
        scope.launch {
            viewModel.loadNewest()
            listState.animateScrollToItem(0)
        }
    }, Modifier.padding(8.dp)) { Text(stringResource(R.string.jump_to_present), Modifier.padding(horizontal = 8.dp)) }
}

/** The hint about a physical keyboard (Enter sends), until it is dismissed. */
@Composable
fun ConnectBanner(viewModel: ChatViewModel, context: Context) {
    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.keyboard_hint), Modifier.weight(1f))
        TextButton({
            viewModel.settings.write("spark/physicalKeyboard/dismissed", true)
            viewModel.keyboardHintVisible.value = false
        }) { Text(stringResource(R.string.close)) }
    }
}

/** The hint to join a voice channel to talk in it. */
@Composable
fun ConnectHint(channelId: String, modifier: Modifier?) = Text(stringResource(R.string.connect_hint), modifier ?: Modifier)

/** Whether one goes on into a channel that asks for an age gate, or back. */
@Composable
fun ConfirmCloseDialog(onConfirm: () -> Unit, onClose: () -> Unit) = AlertDialog(
    onDismissRequest = onClose,
    confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.go_on)) } },
    dismissButton = { TextButton(onClose) { Text(stringResource(R.string.back)) } },
    text = { Text(stringResource(R.string.age_gate)) },
)

/**
 * The age gate of a channel that asks for one, until one's age is confirmed: a birth date (its fields in the order of
 * the country's dates, CountryRegionLambda) that BirthDateValidator checks; back leaves the channel.
 */
@Composable
fun AgeGate(onDismiss: () -> Unit, viewModel: ChatViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val order = remember { F0.h0_2<Pair<*, *>>(mutableStateOf(regions.RegionPresets.other)) }
    LaunchedEffect(Unit) { CountryRegionLambda(order)() }
    val fields = remember { listOf<MutableState<Any>>(mutableStateOf(""), mutableStateOf(""), mutableStateOf("")) }
    val valid = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<Any>("") }
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(8.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(stringResource(R.string.age_gate), style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            (order.value.first as List<*>).forEach { field ->
                val index = regions.RegionPresets.fields.indexOf(field)
                val label = stringResource(listOf(R.string.birth_day, R.string.birth_month, R.string.birth_year)[index])
                OutlinedTextField(fields[index].value as String, { fields[index].value = it }, Modifier.weight(1f), label = { Text(label) }, singleLine = true)
            }
        }
        (error.value as String).takeIf { it.isNotEmpty() }?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row {
            TextButton(onDismiss) { Text(stringResource(R.string.back)) }
            TextButton({
                BirthDateValidator(context, valid, fields[0], fields[1], fields[2], error).validate()
                if (valid.value) {
                    viewModel.settings.write("ageConfirmed", true)
                    viewModel.showAgeGate.value = false
                }
            }) { Text(stringResource(R.string.go_on)) }
        }
    }
}

/** The composer under the timeline (AnimatedContentBody), or, where one may not write, why. */
@Composable
fun AnimatedContentScope.DenyMessageField(
    showField: Boolean, viewModel: ChatViewModel, channelId: String, scope: CoroutineScope, permissions: F0.q0_2,
    onSend: (String, Boolean) -> Unit, keepPanel: MutableState<Boolean>, largeScreen: State<Boolean>,
    onFile: () -> Unit, onCamera: () -> Unit, onPhoto: () -> Unit,
) = AnimatedContentBody(viewModel, channelId, scope, permissions, onSend, keepPanel, largeScreen, onFile, onCamera, onPhoto)
    .invoke(this, showField, F0.s_2.wrap(currentComposer), 0)

/** The emoji picker, as the panel under the input: [onFocus] tells whether its search field has the focus. */
@Composable
fun EmojiPanel(onFocus: (Boolean) -> Unit, spacing: Dp, onEmoji: (Any?) -> Unit) =
    EmojiPicker({ onFocus(it as Boolean) }, spacing.value, onEmoji)

/** The GIF picker, as the panel under the input: a search sent from the keyboard gives the focus up. */
@Composable
fun StickerPanel(onGif: (Any) -> Unit, onFocus: (Boolean) -> Unit, spacing: Dp) = gifPicker(onGif, { onFocus(false) }, spacing)

/** Where a file to send comes from: the gallery, the files, or the camera. */
@Composable
fun AttachmentPanel(onPhoto: () -> Unit, onFile: () -> Unit, onCamera: () -> Unit, modifier: Modifier?) =
    AttachmentPicker(onPhoto, onFile, onCamera, modifier ?: Modifier)

/** The channel's newest message, which the timeline's effects follow. */
val app.data.Channel.participant: String? get() = lastMessageId

/** A voice channel, which one can join to talk. */
val app.data.Channel.connectInfo: app.data.Channel? get() = takeIf { it.channelType == app.data.ChannelType.VoiceChannel }
