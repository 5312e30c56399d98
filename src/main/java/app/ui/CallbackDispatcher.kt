/*
 * Turns an integer kind and up to four captured values into one no-argument callback. Each call to
 * invoke casts the four slots to the types its kind expects. It then does one of three things:
 * reassigns fields on a sheet or holder, launches one or two coroutines, or builds a new object.
 * Only kind 3 returns a value; every other kind returns Unit. The slot order is fixed when the
 * object is built, so values passed in the wrong order fail with a ClassCastException only when
 * the callback runs.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import app.account.UserSuspend
import app.activity.PermissionLauncher
import app.attachments.SendAttachmentsCoroutine
import app.attachments.SessionViewModel
import app.friends.CredentialReset
import app.input.ChannelInputState
import app.lists.ListEntry
import app.loading.ListLoader
import app.model.ChannelModel
import app.data.RankEntry
import app.data.User
import app.motion.DragHandle
import app.motion.ProgressAnimator
import app.motion.SpringDragHandle
import app.navigation.ScreenNavigator
import app.permissions.PermissionSuspend
import app.ui.actions.ClientConnectCoroutine
import app.ui.actions.InvokeBlockSuspendLambda
import app.ui.actions.LeaveServerSuspendLambda
import app.ui.actions.StatusTextSyncer
import app.screens.SubmitCallbackTask
import app.servers.ChannelSuspend
import app.services.PlayServicesCheck
import app.session.SessionSuspend
import app.text.AnnotatedTextState
import com.google.firebase.messaging.FirebaseMessaging
import io.sentry.instrumentation.file.FileInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallbackDispatcher : () -> Any? {
    /**
     * Picks the branch in invoke. Kinds 0 to 14 have their own cases; any other value, including a
     * negative one, falls through to the final permission branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // Kind 2: the density is kept in the last slot, the two specs in the middle ones.
    constructor(holder: StateHolder, density: Density, expandedSpec: SpringDragHandle, partialSpec: SpringDragHandle) :
        this(2, holder, expandedSpec, partialSpec, density)

    /**
     * Casts to MutableState and to function types check only the outer type, so a wrong element
     * type shows up later, wherever the value is used.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val self = first as ModalSheetState
                self.expandedHolder = second as DragHandle
                self.partialHolder = third as DragHandle
                self.dragState = fourth as DragHandle
            }
            1 -> {
                val sheet = first as ModalSheetState
                val scope = second as CoroutineScope
                val offset = third as ProgressAnimator
                val onHidden = fourth as Function0<Unit>
                // Only a sheet that is currently Expanded and also has a PartiallyExpanded anchor
                // steps down. Both coroutines start at once and neither waits for the other. Any
                // other case is hidden instead, for example a sheet already partially expanded, or
                // one that is Expanded with no partial anchor.
                if ((sheet.draggableState.currentValueState.value as ServerState) == ServerState.Expanded && sheet.draggableState.anchors().positions.containsKey(ServerState.PartiallyExpanded)) {
                    scope.launch(block = ExpandSuspend(offset, null))
                    scope.launch(block = PartialSuspend(sheet, null))
                } else {
                    val hiding = scope.launch(block = HideSuspend(sheet, null))
                    // The completion handler wrapping onHidden runs once the hide job finishes for
                    // any reason, including cancellation.
                    hiding.invokeOnCompletion(ActionCallback(onHidden, 2))
                }
            }
            2 -> {
                val self = first as StateHolder
                // The reads must stay in step with the secondary constructor, which forwards the
                // two specs into second and third.
                val density = fourth as Density
                val expanded = second as DragHandle
                val partial = third as DragHandle
                self.density.value = density
                self.expandedHolder = expanded
                self.partialHolder = partial
            }
            // A new SwipeStateHolder is built on every call; a caller that needs a single instance
            // has to keep it.
            3 -> return SwipeStateHolder(
                first as SwipeDirection,
                second as Density,
                third as Function1<Any?, Unit>,
                fourth as Function1<Any?, Unit>
            )
            else -> when (kind) {
                4 -> {
                    val scope = first as CoroutineScope
                    val loading = second as MutableState<Boolean>
                    val result = third as ChannelInputState
                    val dismiss = fourth as Function0<Unit>
                    // The loading flag is cleared before the coroutine starts, and the same state
                    // object is also handed to that coroutine.
                    loading.value = false
                    scope.launch(block = InvokeBlockSuspendLambda(result, dismiss, loading, null))
                }
                5 -> {
                    val scope = first as CoroutineScope
                    val repo = second as ChannelModel
                    val navigate = third as Function1<Any?, Unit>
                    val ui = fourth as String
                    scope.launch(block = StatusTextSyncer(repo, navigate, ui, null))
                }
                6 -> {
                    val scope = first as CoroutineScope
                    val onSubmit = second as Function1<Any?, Unit>
                    val text = third as String
                    val loading = fourth as MutableState<Boolean>
                    // These are two independent coroutines with no ordering between them.
                    scope.launch(block = SubmitCallbackTask(onSubmit, null))
                    scope.launch(block = LeaveServerSuspendLambda(text, loading, null))
                }
                7 -> {
                    val scope = first as CoroutineScope
                    val ctx = second as Context
                    val settings = third as AnnotatedTextState
                    val visible = fourth as MutableState<Boolean>
                    scope.launch(block = ClientConnectCoroutine(ctx, settings, visible, null))
                }
                8 -> {
                    val me = first as RankEntry
                    val scope = second as CoroutineScope
                    val onRankUpdated = third as Function1<Any?, Unit>
                    val holder = fourth as StateHolder
                    // A null name skips the callback, but the session coroutine is launched either
                    // way.
                    me.name?.let { onRankUpdated(it) }
                    scope.launch(block = SessionSuspend(holder, null))
                }
                9 -> {
                    val scope = first as CoroutineScope
                    val user = second as User
                    val onResult = third as Function1<Any?, Unit>
                    val context = fourth as Context
                    scope.launch(block = UserSuspend(user, onResult, context, null))
                }
                10 -> {
                    val context = first as Context
                    val viewModel = second as SessionViewModel
                    val channelIdState = third as MutableState<String?>
                    val onDismissed = fourth as Function0<Unit>
                    // A null channel id shows a fixed string-resource message and sends nothing;
                    // onDismissed is used only on the non-null path.
                    if (channelIdState.value == null) {
                        ViewUtils.showResourceMessage(context, 2131952502, context, 0)
                    } else {
                        val channelId = channelIdState.value!!
                        val onFinished = FinishedCallback(onDismissed, 17)
                        // This runs in the view model's own scope, not a passed-in one, so the
                        // send lives as long as the view model.
                        viewModel.viewModelScope.launch(block = SendAttachmentsCoroutine(viewModel, channelId, onFinished, null))
                    }
                }
                11 -> {
                    val scope = first as CoroutineScope
                    val pendingState = second as MutableState<Boolean>
                    val context = third as Context
                    val resultState = fourth as MutableState<Boolean>
                    scope.launch(block = CredentialReset(pendingState, context, resultState, null))
                }
                12 -> {
                    val entry = first as ListEntry
                    val loader = second as ListLoader
                    val selectedEntry = third as MutableState<ListEntry?>
                    val dialogVisible = fourth as MutableState<Boolean>
                    // The chosen entry is stored and the dialog hidden before the reload is
                    // requested.
                    selectedEntry.value = entry
                    dialogVisible.value = false
                    ListLoader.reload(loader)
                }
                13 -> {
                    val ctx = first as Context
                    val servicesAvailable = second as MutableState<Boolean>
                    val tokenState = third as MutableState<*>
                    val waitingState = fourth as MutableState<*>
                    // A result of exactly 0 counts as available; any other code counts as
                    // unavailable.
                    servicesAvailable.value = PlayServicesCheck.instance.availability(ctx, PlayServicesCheck.requiredVersion) == 0
                    // The token arrives asynchronously, after this branch has returned; the
                    // listener built from the two states handles it.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(
                        FileInstrumentation(7, tokenState, waitingState)
                    )
                }
                14 -> {
                    val scope = first as CoroutineScope
                    val loading = second as MutableState<Boolean>
                    val serverIdInput = third as String
                    val navigator = fourth as ScreenNavigator
                    loading.value = false
                    scope.launch(block = ChannelSuspend(serverIdInput, navigator, null))
                }

                else -> {
                    // The visible flag is cleared first, then the permission coroutine is launched
                    // with the launcher and uri.
                    val visible = first as MutableState<Boolean>
                    val scope = second as CoroutineScope
                    val launcher = third as PermissionLauncher
                    val uri = fourth as String
                    visible.value = false
                    scope.launch(block = PermissionSuspend(launcher, uri, null))
                }
            }
        }
        return Unit
    }
}
