/*
 * Draws one timeline message and the two sheets it can open. Three remembered states tie it to
 * them: the author whose UserSheet shows, which also goes into the provided MarkupState, and
 * whether the reactions sheet shows together with the emoji long-pressed to open it. A horizontal
 * drag adds up into a float state and, when it ends far enough left, emits a ReplyRequest for the
 * message on ChannelEventBus. The reactions row and ReactionsSheet filter the reaction map the
 * same way, so their emojis match.
 */
package app.message

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.reactions.HideSheetCoroutine
import app.chat.reactions.ReactionBadge
import app.chat.reactions.ReactionBadgeContent
import app.chat.ui.ComposeHelpers
import app.data.Channel
import app.data.ChatMessage
import app.data.User
import app.data.UserProfile
import app.ratelimit.AppState
import app.settings.SettingsViewModel
import app.storage.KeyValueStorage
import app.ui.actions.ComposeSlotLambda
import app.ui.actions.LoadStateLambda
import app.ui.markup.LocalMarkupState
import app.ui.markup.MarkupState
import chat.stoat.R
import events.ChannelEventBus
import events.ReplyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A message in the timeline (ChatItemContent's row): the message (ContentViews.itemRow), whose author's name opens
 * their profile (a mention in its text, the mentioned user's; its links open), whose quoted reply jumps to it
 * ([onJump]) and whose long press opens its actions ([onOptions]); under it, its reactions, each of which a tap adds or
 * takes away ([onReaction]) and a long press lists with who reacted, and one to add another ([onAddReaction]). Swiped aside, it is replied to, unless the chat settings turned that off; [onSwipe] tells while the swipe lasts.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun MessageItem(
    message: ChatMessage,
    channel: Channel?,
    enabled: Boolean,
    onJump: (String) -> Unit,
    onSwipe: (Boolean) -> Unit,
    onAddReaction: (ChatMessage) -> Unit,
    onOptions: (ChatMessage) -> Unit,
    onDelete: (ChatMessage) -> Unit,
    onReaction: (ChatMessage, String) -> Unit,
    scope: CoroutineScope,
) {
    // Non-null while the user sheet shows; it is set by the name tap and, through the MarkupState
    // below, by the markup, and cleared when the sheet is dismissed.
    val author = remember { mutableStateOf<User?>(null) }
    author.value?.let { UserSheet(it) { author.value = null } }
    val reactionsShown = remember { mutableStateOf(false) }
    val reactionPressed = remember { mutableStateOf<String?>(null) }
    // The pressed emoji is read as the sheet composes, and the sheet remembers it only as its
    // first choice.
    if (reactionsShown.value) ReactionsSheet(message, channel, scope, reactionsShown, reactionPressed.value)
    // The drag's total in pixels since it started, negative for a leftward drag; reset to zero at
    // every stop.
    val swiped = remember { mutableFloatStateOf(0f) }
    val context = LocalContext.current
    // Remembered without a key, so the setting is read once per item, and a later change is not
    // seen until the item is composed anew.
    val swipeToReply = remember { KeyValueStorage(context).read(SettingsViewModel.SWIPE_TO_REPLY) != false }
    // A reply fires only if the drag ends past -100 pixels: deltas of -60 and -50 sum to -110 and
    // reply, while -90 or any rightward drag only resets. A message without an id never replies.
    Column(
        Modifier.draggable(
            rememberDraggableState { swiped.floatValue += it },
            Orientation.Horizontal,
            enabled && swipeToReply,
            onDragStarted = { onSwipe(true) },
            onDragStopped = {
                onSwipe(false)
                if (swiped.floatValue < -100f) message.id?.let { scope.launch { ChannelEventBus.flow.emit(ReplyRequest(it)) } }
                swiped.floatValue = 0f
            },
        ),
    ) {
        CompositionLocalProvider(LocalMarkupState provides remember { MarkupState(true, author) }) {
            // An author missing from AppState.users gives null, so the tap opens nothing; the long
            // press is ignored while enabled is false.
            ComposeHelpers.MessagePreview(
                message,
                { author.value = AppState.users[message.authorId] },
                onJump,
                { if (enabled) onOptions(message) },
                message.isGrouped,
                {},
                { onAddReaction(message) },
            )
        }
        // A null map counts as empty, and emojis with no users left are dropped, so a fully
        // removed reaction shows no chip.
        val reactions = message.reactions.orEmpty().filterValues { it.isNotEmpty() }
        if (reactions.isNotEmpty()) FlowRow(Modifier.padding(start = 56.dp, end = 16.dp), Arrangement.spacedBy(4.dp)) {
            reactions.forEach { (emoji, users) ->
                val mine = AppState.selfId in users
                Surface(
                    shape = MaterialTheme.shapes.small,
                    color = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerHigh,
                ) {
                    // The long press stores the emoji before raising the sheet, so the sheet opens
                    // on that tab.
                    Row(
                        Modifier.combinedClickable(onLongClick = { reactionPressed.value = emoji; reactionsShown.value = true }) { onReaction(message, emoji) }.padding(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) { ReactionBadgeContent(emoji, users).invoke(currentComposer, 0) }
                }
            }
            // Shown only when at least one reaction remains; with none, the row and this button
            // are both absent.
            TextButton({ onAddReaction(message) }) { Text(stringResource(R.string.add_reaction)) }
        }
    }
}

/** Who reacted to a message: a tab for each emoji (ReactionBadge), and the users of the chosen one (ComposeSlotLambda), at first the pressed one. */
@Composable
private fun ReactionsSheet(message: ChatMessage, channel: Channel?, scope: CoroutineScope, shown: androidx.compose.runtime.MutableState<Boolean>, pressed: String?) {
    val state = rememberModalBottomSheetState()
    val reactions = message.reactions.orEmpty().filterValues { it.isNotEmpty() }.toList()
    // The chosen tab's emoji, so that the tab stays on it as others' reactions come and go.
    val chosen = remember { mutableStateOf(pressed ?: reactions.firstOrNull()?.first) }
    // If the chosen emoji's reactions vanish, indexOfFirst gives -1 and the first tab shows.
    // chosen keeps the old emoji, so the tab returns to it if it reappears.
    val at = reactions.indexOfFirst { it.first == chosen.value }.coerceAtLeast(0)
    ModalBottomSheet({ scope.launch { HideSheetCoroutine(state, F0.h0_2(shown))(this) } }, sheetState = state) {
        // With no reactions left the sheet stays open but empty until dismissed; this also keeps
        // the lookup below in range.
        if (reactions.isEmpty()) return@ModalBottomSheet
        SecondaryScrollableTabRow(at) {
            reactions.forEachIndexed { index, (emoji, users) ->
                Tab(at == index, { chosen.value = emoji }) {
                    Row(Modifier.padding(8.dp)) { ReactionBadge(emoji, users).invoke(currentComposer, 0) }
                }
            }
        }
        val users = reactions[at].second
        val row = ComposeSlotLambda(0, users, channel ?: Channel())
        LazyColumn { items(users.size) { index -> row.invoke(this, index, F0.s_2.wrap(currentComposer), 0) } }
    }
}

/** A user's name and profile text, fetched when it opens (through the first commit's LoadStateLambda). */
@Composable
private fun UserSheet(user: User, onDismiss: () -> Unit) {
    // Keyed on the user, so opening another user's sheet starts from an empty profile and a
    // cleared not-found flag.
    val profile = remember(user) { mutableStateOf<UserProfile?>(null) }
    val notFound = remember(user) { mutableStateOf(false) }
    // Restarts the load for each new user and is cancelled when the dialog leaves the composition.
    LaunchedEffect(user) { LoadStateLambda(user, profile, notFound)(this) }
    // The title falls back from the display name to the username to an empty string; the text is
    // empty while the profile loads.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.close)) } },
        title = { Text(user.displayName ?: user.username.orEmpty()) },
        text = { Text(if (notFound.value) stringResource(R.string.user_not_found) else profile.value?.content.orEmpty()) },
    )
}
