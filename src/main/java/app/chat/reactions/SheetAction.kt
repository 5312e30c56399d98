/*
 * Single no-argument click handler that carries one of several actions, chosen by an integer kind.
 * Each public constructor either fixes the kind or takes it as an argument, and stores its values
 * into four untyped slots in its own order. invoke casts the slots back in the layout its branch
 * expects, so a kind must be built through the matching constructor or a cast throws
 * ClassCastException. Every branch launches a coroutine on the stored scope, except kinds 1 and 4
 * when the entry's text is null.
 */
package app.chat.reactions

import android.content.Context
import android.os.Build
import android.view.View
import app.clipboard.ActionHost
import app.clipboard.ActionReceiver
import app.clipboard.ImageEditViewModel
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import app.data.ChannelInfo
import app.data.ChatMessage
import app.data.RankEntry
import app.emoji.picker.ScrollToCategoryCoroutine
import app.emoji.picker.ScrollToTagCoroutine
import app.emoji.tags.EmojiTag
import app.friends.ClipboardImportAction
import app.friends.CredentialValidator
import app.lists.ListScrollState
import app.state.MutableState
import app.text.AnnotatedText
import app.ui.ComposeUtils
import app.ui.ModalSheetState
import app.ui.actions.BlockRunnerLambda
import app.ui.actions.MessageActionLambda
import app.ui.actions.RunBlockSuspendLambda
import app.ui.actions.TextPairActionLambda
import app.upload.FileArgs

class SheetAction private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : () -> Unit {

    /**
     * Slot order is view, list, scroll state, target. Kind 7 expects a RankEntry as the target,
     * and any unmatched kind expects an EmojiTag.
     */
    constructor(
        view: View,
        scope: CoroutineScope,
        categoryId: List<*>,
        emojiSource: ListScrollState,
        target: Any?,
        kind: Int
    ) : this(kind, scope, view, categoryId, emojiSource, target)

    /**
     * closeMenu goes to fourth while the other three keep their order. Kind 3 expects a callback,
     * a ChatMessage and a String in them; kind 6 expects four MutableStates.
     */
    constructor(
        scope: CoroutineScope,
        closeMenu: MutableState<*>,
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int
    ) : this(kind, scope, first, second, third, closeMenu)

    /**
     * Fixes kind 2. The callback onSelectChannel lands in first and server and channel in second
     * and third, which is the order the kind 2 branch reads them.
     */
    constructor(
        scope: CoroutineScope,
        server: String?,
        channel: String?,
        onSelectChannel: Function1<*, *>,
        manageRoles: Function1<*, *>
    ) : this(2, scope, onSelectChannel, server, channel, manageRoles)

    /**
     * Fixes kind 5. uiHelper goes to third and uiStateHolder to fourth, the reverse of the
     * parameter order, matching the casts in the kind 5 branch.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: ImageEditViewModel,
        context: Context,
        uiStateHolder: MutableState<*>,
        uiHelper: MutableState<*>
    ) : this(5, scope, viewModel, context, uiHelper, uiStateHolder)

    /**
     * Used by kinds 1 and 4: first holds the launcher callback, second the entry (ChannelInfo for
     * 1, RankEntry for 4), third the host and fourth the context.
     */
    constructor(
        channel: Any?,
        navHost: ActionHost,
        context: Context,
        scope: CoroutineScope,
        channelLauncher: Function1<*, *>,
        kind: Int
    ) : this(kind, scope, channelLauncher, channel, navHost, context)

    /**
     * Fixes kind 0, the download action built by ModalSheetContent. uiHelper is the flag that
     * HideSheetCoroutine clears.
     */
    constructor(
        onDownload: (FileArgs) -> Unit,
        attachment: FileArgs,
        scope: CoroutineScope,
        sheetState: ModalSheetState,
        uiHelper: MutableState<Boolean>
    ) : this(0, scope, onDownload, attachment, sheetState, uiHelper)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val start = first as (Any?) -> Any?
                val attachment = second as FileArgs
                val sheetState = third as ModalSheetState
                val uiHelper = fourth as MutableState<Boolean>
                // The callback runs synchronously on the click, before the launched coroutine
                // starts hiding the sheet.
                start(attachment)
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    HideSheetCoroutine(sheetState, uiHelper),
                    3
                )
            }

            1 -> {
                val roleName = second as ChannelInfo
                val navHost = third as ActionHost
                val context = fourth as Context
                val onCancel = first as Function1<*, *>
                val start = roleName.text
                // An entry without text does nothing at all: no text is set, no toast is shown and
                // no coroutine is launched.
                if (start == null) {
                    return
                }
                // The text is wrapped in AnnotatedText and handed to the host cast as
                // ActionReceiver; a host of any other type throws here.
                val channelId = AnnotatedText(start)
                (navHost as ActionReceiver).setText(channelId)
                // From API 33 on, no toast is shown here.
                if (Build.VERSION.SDK_INT < 33) {
                    ComposeUtils.showToast(context, 2131951717, context, 0)
                }
                CoroutineBuilders.launch(scope, null, null, BlockRunnerLambda(onCancel, null), 3)
            }

            2 -> {
                val updateMessage = second as String?
                val onSelectChannel = third as String?
                val navHost = first as Function1<*, *>
                val manageRoles = fourth as Function1<*, *>
                // The slots are passed in the order second, third, first, fourth, so the two
                // strings come before the two callbacks.
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    TextPairActionLambda(updateMessage, onSelectChannel, navHost, manageRoles, null),
                    3
                )
            }

            3 -> {
                val closeMenu = fourth as MutableState<Boolean>
                val navHost = first as Function1<*, *>
                val message = second as ChatMessage
                val onReplyClose = third as String?
                closeMenu.setValue(false)
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    MessageActionLambda(navHost, message, onReplyClose, null),
                    3
                )
            }

            4 -> {
                val role = second as RankEntry
                val routeView = third as ActionHost
                val context = fourth as Context
                val onRoleManage = first as Function1<*, *>
                // Same flow as kind 1, using a RankEntry and a different toast argument.
                val start = role.text
                if (start == null) {
                    return
                }
                val channelId = AnnotatedText(start)
                (routeView as ActionReceiver).setText(channelId)
                if (Build.VERSION.SDK_INT < 33) {
                    ComposeUtils.showToast(context, 2131952385, context, 0)
                }
                CoroutineBuilders.launch(scope, null, null, RunBlockSuspendLambda(onRoleManage, null), 3)
            }

            5 -> {
                val currentState = first as ImageEditViewModel
                val context = second as Context
                val uiStateHolder = fourth as MutableState<*>
                val uiHelper = third as MutableState<*>
                // There is no synchronous work here; all of it happens in the launched
                // ClipboardImportAction.
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    ClipboardImportAction(currentState, context, uiStateHolder, uiHelper, null),
                    3
                )
            }

            6 -> {
                val fourthState = fourth as MutableState<*>
                val firstState = first as MutableState<*>
                val secondState = second as MutableState<*>
                val thirdState = third as MutableState<*>
                // The slots are passed in the order fourth, first, second, third, so the closeMenu
                // slot of the shared constructor comes first.
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    CredentialValidator(fourthState, firstState, secondState, thirdState, null),
                    3
                )
            }

            7 -> {
                val view = first as View
                val query = second as List<*>
                val scrollFlow = third as ListScrollState
                val rankEntry = fourth as RankEntry
                // Haptic feedback fires on the click itself, before the scroll coroutine is
                // launched.
                view.performHapticFeedback(3)
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    ScrollToCategoryCoroutine(query, scrollFlow, rankEntry, null),
                    3
                )
            }

            else -> {
                // Any kind outside 0 to 7 lands here and expects an EmojiTag in fourth, for
                // example kind 8 built through the view constructor.
                val view = first as View
                val item = second as List<*>
                val scrollFlow = third as ListScrollState
                val tag = fourth as EmojiTag
                view.performHapticFeedback(3)
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    ScrollToTagCoroutine(item, scrollFlow, tag, null),
                    3
                )
            }
        }
    }
}
