/*
 * Routes single-argument calls to one of many targets chosen by an integer id, so one
 * function-reference class can serve many callbacks. Each instance keeps a receiver and a
 * dispatchId. invoke casts the receiver and the argument to the types that id expects, then either
 * calls a member directly or forwards to a private helper below. The helpers launch view-model
 * jobs, flush pending selection items, handle pre-key text input, run focus searches, act on IME
 * actions and build a CallClient from a spec. The Int extension properties at the end supply the
 * owner class, name and signature that the base class is built with.
 */
package app.dispatch

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import chat.ChatViewModel
import coroutines.CoroutineBuilders
import coroutines.ExceptionSink
import dispatching.CallDispatcher
import durations.TimeoutConversions
import editing.CommitTextCommand
import editing.ImeActionWrapper
import editing.TextValue
import editor.EditBuffer
import execution.ExecutorOwner
import executors.ExecutorRegistry
import focus.FocusControllerImpl
import focus.FocusInterop
import focus.FocusMove
import geometry.PackedValue
import graphics.GraphicsConversions
import http.CallClient
import interaction.PendingItem
import keyinput.KeyEventTypes
import keyinput.KeyEventWrapper
import locals.CompositionLocals
import locals.KeyboardController
import app.attachments.EmitMessageJob
import app.attachments.MainViewModel
import app.auth.mfa.MfaChallengeViewModel
import app.auth.mfa.MfaSetupViewModel
import modifier.ModifierLocalAccess
import selection.PendingItemJob
import selection.SelectionManager
import app.id.Destination
import app.id.PushViewModel
import app.id.ResolveChannelAction
import textfield.TextFieldStateHolder
import textinput.KeyCommandAction
import textinput.KeyEvents
import textinput.KeyHandler
import textmodel.TextRangeConstants
import timeouts.ExecutorSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.text.Regex

/**
 * dispatchId alone selects the branch in invoke. The other parameters only feed the
 * FunctionReferenceImpl base.
 */
class FunctionRefDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchId: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
),
    Function1<Any?, Any?>,
    SuspendFunction {
    /**
     * Arity is fixed at 1 and flags at 0, and owner, name and signature come from dispatchId. For
     * example, id 15 gives MfaChallengeViewModel, setRecoveryCode and
     * setRecoveryCode(Ljava/lang/String;)V, while id 0 falls through to ZoomGestureState and
     * canConsumePanChange.
     */
    constructor(
        receiver: Any?,
        dispatchId: Int,
    ) : this(
        1,
        receiver,
        dispatchId.ownerClazz.java,
        dispatchId.callableName,
        dispatchId.callableSignature,
        0,
        dispatchId,
    )

    /**
     * A receiver or p1 of the wrong type for the id throws ClassCastException. Branches that call
     * a Unit member end with an explicit Unit so invoke returns the same value for them. Any id
     * outside 0 to 17 goes to newExecutor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (dispatchId) {
            1 -> emitMessage(
                destination = p1 as String,
                receiver = receiver as MainViewModel,
            )
            0 -> (receiver as ZoomGestureState).callback.invoke(
                p1 as PackedValue,
            )
            2 -> onModeChanged(
                receiver = receiver as SelectionManager,
                p1 = p1 as Boolean,
            )
            3 -> {
                (receiver as ExceptionSink).onException(p1 as Throwable)
                Unit
            }
            4 -> {
                (receiver as PushViewModel).setDestination(
                    p1 as Destination,
                )
                Unit
            }
            5 -> resolveChannel(
                serverId = p1 as String,
                receiver = receiver as PushViewModel,
            )
            // Starts the bound reference as a suspend call with p1 as its continuation. The caller
            // gets back either the value or the coroutine suspension marker.
            6 -> (receiver as io.ktor.utils.io.m_2)::i
                .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            7 -> (receiver as ChatViewModel).putAtCursorPosition(
                p1 as String,
            )
            8 -> (receiver as ChatViewModel).putAtCursorPosition(
                p1 as String,
            )
            9 -> (receiver as ChatViewModel).putAtCursorPosition(
                p1 as String,
            )
            10 -> onPreKeyEvent(
                receiver = receiver as KeyHandler,
                event = (p1 as KeyEventWrapper).nativeEvent,
            )
            11 -> {
                val function = p1 as () -> Unit
                val listeners = (receiver as AndroidComposeView).s1
                // Register the callback only once.
                if (listeners.indexOf(function) < 0) {
                    listeners.add(function)
                }
                Unit
            }
            12 -> handleRequestFocus(
                direction = (p1 as FocusMove).value,
                receiver = receiver as AndroidComposeView,
            )
            13 -> {
                val email = p1 as String
                (receiver as MfaSetupViewModel).email.value = email
                Unit
            }
            14 -> {
                // Every non-digit character is stripped before storing, so the input "12 34-56" is
                // stored as "123456".
                val code = p1 as String
                (receiver as MfaChallengeViewModel).totpCode.value =
                    Regex("[^0-9]").replace(code, "")
                Unit
            }
            15 -> {
                val code = p1 as String
                (receiver as MfaChallengeViewModel).recoveryCode.value = code
                Unit
            }
            16 -> onImeActionPerformed(
                action = (p1 as ImeActionWrapper).value,
                receiver = receiver as TextFieldStateHolder,
            )
            17 -> {
                (receiver as ExecutorOwner).setActive(p1 as Boolean)
                Unit
            }
            else -> newExecutor(
                spec = p1 as ExecutorSpec?,
                receiver = receiver as ExecutorRegistry,
            )
        }
}

/**
 * Fires a job in the view model's scope and returns at once without waiting for it.
 */
private fun emitMessage(
    receiver: MainViewModel,
    destination: String,
) {
    CoroutineBuilders.launch(
        receiver.viewModelScope,
        null,
        null,
        EmitMessageJob(receiver, destination, null),
        3,
    )
}

/**
 * Like emitMessage, this launches in viewModelScope and returns before the job runs.
 */
private fun resolveChannel(
    receiver: PushViewModel,
    serverId: String,
) {
    CoroutineBuilders.launch(
        receiver.viewModelScope,
        null,
        null,
        ResolveChannelAction(receiver, serverId, null),
        3,
    )
}

/**
 * True just activates the manager. False launches one PendingItemJob per pending item, but only
 * when a container is attached. It then clears the pending set and deactivates whether or not a
 * container exists.
 */
private fun onModeChanged(
    receiver: SelectionManager,
    p1: Boolean,
) {
    val state = receiver.pendingItems
    if (p1) {
        receiver.activate()
    } else {
        val container = receiver.container
        if (container != null) {
            val holder = state.elements
            val metadata = state.metadata
            // The loop visits words 0 through size minus 2. With fewer than two metadata words, no
            // job is launched.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                // Walk the metadata groups and visit every occupied slot.
                while (true) {
                    var word = metadata[i]
                    // A group is scanned only when the mask test does not give back the mask
                    // itself. Otherwise the loop moves on to the next word.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        val bitCount = 8
                        // For a group before the last, i - lastIndex is negative, its inverse is
                        // non-negative and the term is 0, giving 8 slots. For i == lastIndex the
                        // inverse is -1, ushr 31 gives 1, and only 7 slots are read.
                        val shift = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until shift) {
                            // Each slot's state sits in the low byte of word, shifted down one
                            // slot per step. A value below 128 means the slot's element is read.
                            if ((word and 0xffL) < 128L) {
                                // Slot j of group i maps to element index i*8+j, so group 2 slot 3
                                // is element 19.
                                val element = holder[(i shl 3) + j] as PendingItem
                                CoroutineBuilders.launch(
                                    receiver.coroutineScope(),
                                    null,
                                    null,
                                    PendingItemJob(receiver, element, null),
                                    3,
                                )
                            }
                            word = word shr bitCount
                        }
                        // A count below 8 means the last group was just read, so the scan stops
                        // here.
                        if (shift != bitCount) break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }
        }
        // Jobs are launched, not awaited, before the set is cleared. Each job receives its element
        // directly.
        state.clear()
        receiver.deactivate()
    }
}

/**
 * Returns true only when the event was applied. That means either a typed character in an editable
 * field, or a mapped command whose action left consumed set.
 */
private fun onPreKeyEvent(
    receiver: KeyHandler,
    event: KeyEvent,
): Boolean {
    val selectionState = receiver.selectionState
    val editable = receiver.editable
    val command: CommitTextCommand? =
        if (KeyEvents.isTypedEvent(event)) {
            // A resolved code point becomes a commit of that one character with cursor position 1.
            // An unresolved one leaves command null, so the event goes on to the key-mapping
            // check.
            receiver.codePointResolver.resolve(event)?.let { codePoint ->
                CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
            }
        } else {
            null
        }
    val handled: Boolean
    if (command != null) {
        if (editable) {
            receiver.applyCommands(listOf(command))
            // pendingValue is cleared only after the commit is applied to an editable field. In a
            // non-editable field nothing changes and false is returned.
            selectionState.pendingValue = null
            handled = true
        } else {
            handled = false
        }
    } else if (KeyEventTypes.getType(event) == 2) {
        val keyCommand = receiver.keyMapping.map(event)
        // Commands with editsText false run whatever editable is. Text-editing commands need
        // editable to be true.
        if (keyCommand != null && (!keyCommand.editsText || editable)) {
            val consumed = Ref.BooleanRef()
            // consumed starts true. The action holds the ref and may set it false, and that value
            // is what gets returned.
            consumed.element = true
            val action = KeyCommandAction(keyCommand, receiver, consumed)
            val value = receiver.value
            val buffer = EditBuffer(
                value,
                receiver.offsetMapping,
                receiver.layoutState.currentLayout(),
                selectionState,
            )
            // The action edits the buffer rather than value, so the two can be compared
            // afterwards.
            action.invoke(buffer)
            val selectionUnchanged = TextRangeConstants.rangesEqual(buffer.selection, value.selection)
            val text = buffer.text
            // onValueChange fires only when the selection or the text differs, so a key that
            // changes nothing emits no new value.
            if (!selectionUnchanged || text != value.text) {
                receiver.onValueChange.invoke(TextValue.copyOf(value, text, buffer.selection, 4))
            }
            val session = receiver.session
            if (session != null) {
                // The session is marked dirty for every mapped command that runs, even one that
                // changed nothing.
                session.dirty = true
            }
            handled = consumed.element
        } else {
            handled = false
        }
    } else {
        handled = false
    }
    return handled
}

/**
 * Directions 7 and 8 skip the search and return false. Any other direction that has no view
 * equivalent throws IllegalStateException.
 */
private fun handleRequestFocus(
    receiver: AndroidComposeView,
    direction: Int,
): Boolean {
    var rect: Rect? = null
    val handled: Boolean
    if (direction != 7 && direction != 8) {
        val viewDirection = FocusInterop.toViewDirection(direction)
            ?: throw IllegalStateException("Invalid focus direction")
        val intValue = viewDirection.toInt()
        val bounds = receiver.y()
        // When y() yields a value, its Android Rect becomes the search origin and is also passed
        // to requestFocus. Otherwise rect stays null and the search starts from the currently
        // focused view inside the receiver.
        if (bounds != null) {
            rect = GraphicsConversions.toAndroidRect(bounds)
        }
        val finder = FocusFinder.getInstance()
        val view: View? =
            if (rect == null) {
                finder.findNextFocus(receiver, receiver.findFocus(), intValue)
            } else {
                finder.findNextFocusFromRect(receiver, rect, intValue)
            }
        // No next view gives false. Otherwise the result of requestFocus decides.
        handled = if (view != null) {
            FocusInterop.requestFocus(view, intValue, rect)
        } else {
            false
        }
    } else {
        handled = false
    }
    return handled
}

/**
 * The focus manager is read from composition locals at the node on each call. Actions other than
 * 5, 6 and 7 do nothing.
 */
private fun onImeActionPerformed(
    receiver: TextFieldStateHolder,
    action: Int,
) {
    val node = receiver.delegate.node
    if (action == 6) {
        (ModifierLocalAccess.currentValueOf(node, CompositionLocals.localFocusManager) as FocusControllerImpl)
            .moveFocus(1)
    } else if (action == 5) {
        (ModifierLocalAccess.currentValueOf(node, CompositionLocals.localFocusManager) as FocusControllerImpl)
            .moveFocus(2)
    } else if (action == 7) {
        (node.keyboardController() as KeyboardController).hide()
    }
}

/**
 * Each call makes a new client from the shared base client's builder.
 */
private fun newExecutor(
    receiver: ExecutorRegistry,
    spec: ExecutorSpec?,
): CallClient {
    val config = receiver.config
    val builder = (ExecutorRegistry.baseClient.value as CallClient).newBuilder()
    // The dispatcher is set before configure runs, so configure can replace it. Spec timeouts are
    // applied afterwards, so they override anything configure set.
    val dispatcher = CallDispatcher(5)
    builder.dispatcher = dispatcher
    config.configure.invoke(builder)
    if (spec != null) {
        // A null spec or a null field keeps whatever the base client and configure left.
        val connectTimeout = spec.connectTimeoutMillis
        if (connectTimeout != null) {
            val millis = connectTimeout.toLong()
            // An infinite timeout is passed on as 0.
            builder.connectTimeout =
                TimeoutConversions.toMillis(if (millis == Long.MAX_VALUE) 0L else millis)
        }
        val socketTimeout = spec.socketTimeoutMillis
        if (socketTimeout != null) {
            val millis = socketTimeout.toLong()
            // One socket timeout sets both read and write. For example, 30000 gives 30000 ms to
            // each, and Long.MAX_VALUE gives 0 to each.
            builder.readTimeout =
                TimeoutConversions.toMillis(if (millis == Long.MAX_VALUE) 0L else millis)
            builder.writeTimeout =
                TimeoutConversions.toMillis(if (millis != Long.MAX_VALUE) millis else 0L)
        }
    }
    return CallClient(builder)
}

/**
 * Ids not listed here, such as 3 or 13, get ZoomGestureState.
 */
internal val Int.ownerClazz: KClass<*>
    get() =
        when (this) {
            7, 8, 9 -> ChatViewModel::class
            14, 15 -> MfaChallengeViewModel::class
            16 -> TextFieldStateHolder::class
            else -> ZoomGestureState::class
        }

/**
 * Uses the same id groups as ownerClazz, except that 14 and 15 have separate names. Any other id
 * gets canConsumePanChange.
 */
internal val Int.callableName: String
    get() =
        when (this) {
            7, 8, 9 -> "putAtCursorPosition"
            14 -> "setTotpCode"
            15 -> "setRecoveryCode"
            16 -> "onImeActionPerformed"
            else -> "canConsumePanChange"
        }

/**
 * Signatures are in JVM descriptor form. The suffixed names for 16 and for the fallback are used
 * exactly as written.
 */
internal val Int.callableSignature: String
    get() =
        when (this) {
            7, 8, 9 -> "putAtCursorPosition(Ljava/lang/String;)V"
            14 -> "setTotpCode(Ljava/lang/String;)V"
            15 -> "setRecoveryCode(Ljava/lang/String;)V"
            16 -> "onImeActionPerformed-KlQnJC8(I)V"
            else -> "canConsumePanChange-k-4lQ0M(J)Z"
        }
