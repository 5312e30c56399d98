/*
 * Renders the chat input area or, when hasError is true, a padded Box with an error message. On
 * the normal path a Column stacks three animated banners, MessageInput and a message-options
 * bottom sheet, all reading their state from ChatViewModel. Callbacks are cached in composer slots
 * and mostly rebuilt only when viewModel changes or a slot is still empty. This keeps one callback
 * identity across recompositions, so MessageInput and the sheet do not see new lambdas on every
 * pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import app.cache.UserCache
import app.input.MessageInput
import app.menu.SheetContent
import app.data.ChannelType
import app.data.User
import app.model.displayName
import app.permissions.Permission
import app.refs.ChatInputReference
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope

class AnimatedContentBody(
    val viewModel: ChatViewModel,
    val channelName: String,
    val scope: CoroutineScope,
    val permissionsState: F0.q0_2,
    val onSend: Function2<*, *, *>,
    val inputState: androidx.compose.runtime.MutableState<Boolean>,
    val hasAccess: androidx.compose.runtime.State<Boolean>,
    val onRetry: Function0<*>,
    val onDismiss: Function0<*>,
    val onPick: Function0<*>
) : Function4<X.k, Boolean, F0.n_2, Int, Unit> {
    /**
     * scopeParam and the last Int are never read; hasError alone picks the branch.
     */
    override fun invoke(scopeParam: X.k, hasError: Boolean, composer: F0.n_2, unused: Int) {
        val viewModel = this.viewModel
        val messageContent = viewModel.messageContent
        val isSending = viewModel.isSending
        val modifier = R0.p_2.c
        if (!hasError) {
            val composerImpl = composer as F0.s_2
            composerImpl.Y(1968007589)
            // Column node
            val measurePolicy = h0.v_2.a(h0.j.c, R0.c_2.m, composerImpl, 0)
            // keyHash, localMap and the materialized modifier are captured before the node is
            // created or reused, and are then applied to it in that order.
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = R0.a_2.c(composerImpl, modifier)
            val constructor = q1.k.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.m0()
            }
            F0.b_2.q(composerImpl, measurePolicy, q1.k.g)
            F0.b_2.q(composerImpl, localMap, q1.k.f)
            val setKeyHash = q1.k.j_2
            if (composerImpl.O || composerImpl.M() != keyHash) {
                V.G_2.q(keyHash, composerImpl, keyHash, setKeyHash)
            }
            F0.b_2.q(composerImpl, materialized, q1.k.d)

            val replies = viewModel.replies
            val attachments = viewModel.attachments
            // The replies and attachments banners receive false while isSending is true, even when
            // their lists are non-empty. The edit banner depends only on editingMessage() being
            // non-null.
            androidx.compose.animation.b_2.d(
                !replies.isEmpty() && !(isSending.value as Boolean), null, null, null, null,
                N0.u_2.d(-21590622, A0.t2_2(11, viewModel, scope), composerImpl), composerImpl, 1572870, 30
            )
            androidx.compose.animation.b_2.d(
                !attachments.isEmpty() && !(isSending.value as Boolean), null, null, null, null,
                N0.u_2.d(1401115289, ChatBannerContent(viewModel, 0), composerImpl), composerImpl, 1572870, 30
            )
            androidx.compose.animation.b_2.d(
                viewModel.editingMessage() != null, null, null, null, null,
                N0.u_2.d(-120278246, ChatBannerContent(viewModel, 1), composerImpl), composerImpl, 1572870, 30
            )

            val draftValue = viewModel.draftContent.value as String
            val typingValue = viewModel.typingText.value as String
            val empty = F0.m_2.a

            // Each cached callback follows this shape: the stored slot value is reused unless
            // i(viewModel) returns true or the slot holds the F0.m_2.a marker. In that case a new
            // value is built and stored through j0.
            val draftChanged = composerImpl.i(viewModel)
            var onDraftChange = composerImpl.M()
            if (draftChanged || onDraftChange === empty) {
                val reference: (String) -> Unit = viewModel::putDraftContent
                composerImpl.j0(reference)
                onDraftChange = reference
            }
            val onValueChange = onDraftChange as Function1<*, *>

            val referenceChanged = composerImpl.i(viewModel)
            var inputAction = composerImpl.M()
            if (referenceChanged || inputAction === empty) {
                inputAction = ChatInputReference(viewModel)
                composerImpl.j0(inputAction)
            }
            val inputReference = inputAction as KFunction<*>

            val channel = viewModel.channel()
            // Without a channel the input is treated as a TextChannel.
            val channelType = channel?.channelType ?: ChannelType.TextChannel

            val titleChannel = viewModel.channel()
            var title: String?
            if (titleChannel != null) {
                title = titleChannel.name
                if (title == null) {
                    // Direct messages have no name; use the other recipient's name.
                    val users = UserCache.users
                    val recipients = titleChannel.recipients
                    // firstOrNull yields a null id if every recipient equals the self id. A
                    // null recipients list yields a null id.
                    val otherUserId: String? = recipients?.firstOrNull { it != UserCache.selfId }
                    // With a null otherUserId, or no cached user for it, title stays null and the
                    // fallback below is used.
                    val user = users.get(otherUserId) as User?
                    title = if (user != null) User.displayName(user) else null
                }
            } else {
                title = null
            }
            if (title == null) {
                // The fallback title comes from A0.g_2.g when neither a channel name nor a
                // recipient's display name is available.
                title = A0.g_2.g(composerImpl, -1976599094, 2131952586, composerImpl, false)
            } else {
                composerImpl.Y(-1976605759)
                composerImpl.p(false)
            }

            val hasAttachments = !attachments.isEmpty()
            // Uploads need the UploadFiles permission and stay off while a message is being
            // edited.
            val canUpload = app.brand.hasPermission(permissionsState.h(), Permission.UploadFiles) && viewModel.editingMessage() == null
            val channelId = viewModel.channel()?.id
            // The limit is exclusive: 2000 characters pass and 2001 set tooLong. Both flags read
            // messageContent, not draftContent.
            val tooLong = (messageContent.value as String).length > 2000
            val blank = (messageContent.value as String).isBlank()

            val action1Changed = composerImpl.i(viewModel)
            var action1 = composerImpl.M()
            if (action1Changed || action1 === empty) {
                action1 = ChatViewModelAction(viewModel, 1)
                composerImpl.j0(action1)
            }
            // function2 through function8 follow MessageInput's argument order; function6 is the
            // input reference rather than a ChatViewModelAction.
            val function2 = action1 as Function0<*>

            var forward = composerImpl.M()
            // Unlike the other cached callbacks, this one has no viewModel check, so it is built
            // only while the slot is empty.
            if (forward === empty) {
                forward = ForwardingAction(0, onSend)
                composerImpl.j0(forward)
            }
            val function3 = forward as Function1<*, *>

            val action2Changed = composerImpl.i(viewModel)
            var action2 = composerImpl.M()
            if (action2Changed || action2 === empty) {
                action2 = ChatViewModelAction(viewModel, 2)
                composerImpl.j0(action2)
            }
            val function4 = action2 as Function0<*>

            val action3Changed = composerImpl.i(viewModel)
            var action3 = composerImpl.M()
            if (action3Changed || action3 === empty) {
                action3 = ChatViewModelAction(viewModel, 3)
                composerImpl.j0(action3)
            }
            val function5 = action3 as Function0<*>
            // The remembered ChatInputReference is handed on as a Function0 after being cast
            // through KFunction.
            val function6 = inputReference as Function0<*>

            val action4Changed = composerImpl.i(viewModel)
            var action4 = composerImpl.M()
            if (action4Changed || action4 === empty) {
                action4 = ChatViewModelAction(viewModel, 4)
                composerImpl.j0(action4)
            }
            val function7 = action4 as Function0<*>

            val inputChanged = composerImpl.i(viewModel)
            var inputAction2 = composerImpl.M()
            if (inputChanged || inputAction2 === empty) {
                // A0.S1_2 captures both viewModel and inputState but is rebuilt only when
                // viewModel changes.
                inputAction2 = A0.S1_2(25, viewModel, inputState)
                composerImpl.j0(inputAction2)
            }
            val function8 = inputAction2 as Function1<*, *>

            // Every argument is positional, so any reordering must follow MessageInput's parameter
            // list exactly.
            MessageInput(
                draftValue, onValueChange, function2, function3, function4, function5, function6, channelType, title,
                null, hasAttachments, canUpload, false, tooLong, channelId, channelName, blank, typingValue,
                function7, function8, composerImpl, 3072, 0, 135680
            )

            // The options sheet needs MessageOptionsSheet as the active sheet and hasAccess true.
            // Its dismiss callback is ChatViewModelAction kind 5.
            val showOptions = viewModel.activeSheet() == MessageOptionsSheet && (hasAccess.value as Boolean)
            val dismissChanged = composerImpl.i(viewModel)
            var onDismissSheet = composerImpl.M()
            if (dismissChanged || onDismissSheet === empty) {
                onDismissSheet = ChatViewModelAction(viewModel, 5)
                composerImpl.j0(onDismissSheet)
            }
            // SheetContent kind 10 receives onRetry, viewModel, onDismiss and onPick as the sheet
            // body.
            A0.s_2.a(
                showOptions, onDismissSheet as Function0<*>, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                N0.u_2.d(2052215983, SheetContent(10, onRetry, viewModel, onDismiss, onPick), composerImpl),
                composerImpl, 0
            )
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            val composerImpl = composer as F0.s_2
            composerImpl.Y(1980617955)
            // Box node with the error text
            val padded = androidx.compose.foundation.layout.a_2.m(modifier, 32f, 16f)
            val measurePolicy = h0.p_2.d(R0.c_2.a, false)
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = R0.a_2.c(composerImpl, padded)
            val constructor = q1.k.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.m0()
            }
            F0.b_2.q(composerImpl, measurePolicy, q1.k.g)
            F0.b_2.q(composerImpl, localMap, q1.k.f)
            val setKeyHash = q1.k.j_2
            if (composerImpl.O || composerImpl.M() != keyHash) {
                V.G_2.q(keyHash, composerImpl, keyHash, setKeyHash)
            }
            F0.b_2.q(composerImpl, materialized, q1.k.d)

            // The message comes from the resource id in viewModel.errorRes and is drawn in the
            // theme's error color with the bodyMedium style.
            val errorText = app.brand.O5.c(composerImpl, viewModel.errorRes.h())
            val errorColor = (composerImpl.k(LocalColorScheme) as ColorScheme).error
            val textStyle = (composerImpl.k(A0.F8_2.a) as A0.D8_2).bodyMedium
            A0.j8_2.b(
                errorText, null, errorColor.value.toLong(), null, 0L, null, null, null, 0L, M1.k(3), 0L, 0, false, 0, 0,
                textStyle, composerImpl, 0, 0, 130042
            )
            composerImpl.p(true)
            composerImpl.p(false)
        }
    }
}
