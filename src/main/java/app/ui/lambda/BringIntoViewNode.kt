/*
 * Tracks at most one open interaction for a pointer-driven node and reports its start, stop or
 * cancel to an optional InteractionSink. requestBringIntoView opens a new interaction and animates
 * toward the event value. sendPendingRequest and scrollToRect close the interaction with a stop or
 * a cancel and snap the position. Pointer events go to a PointerInputHandler that is created and
 * delegated to on the first event while enabled. updateNode keeps that handler, the open
 * interaction and the sink consistent when properties change.
 */
package app.ui.lambda

import callbacks.NodeCallback
import channels.SignalChannel
import interaction.CancelInteraction
import interaction.InteractionSink
import interaction.StartInteraction
import interaction.StopInteraction
import node.BaseNode
import node.PointerHandlingNode
import pointer.DispatchPass
import pointer.PointerInputHandler
import pointer.TouchEvent
import pointer.TouchEvents
import tasks.DeferredAction

abstract class BringIntoViewNode(var onPositioned: Function1<*, Unit>, var enabled: Boolean, var requester: InteractionSink?, var spec: ItemInteraction) : BaseNode(), PointerHandlingNode {
    var scope: SignalChannel? = null
    /**
     * Interaction opened by requestBringIntoView and not yet closed; each path that emits its Stop
     * or Cancel also clears it.
     */
    var pendingRequest: StartInteraction? = null
    var hasFocus: Boolean = false
    var pointerInput: PointerInputHandler? = null

    init {
        // The created action is not kept.
        DeferredAction(this, 29)
    }

    suspend fun sendPendingRequest() {
        pendingRequest?.let {
            requester?.emit(StopInteraction(it))
            pendingRequest = null
        }
        snapScrollTo(0L)
    }
    suspend fun requestBringIntoView(v: StartEvent) {
        // A still-open earlier interaction is stopped first, so the sink does not see two
        // overlapping starts from this node.
        pendingRequest?.let { requester?.emit(StopInteraction(it)) }
        val request = StartInteraction()
        requester?.emit(request)
        pendingRequest = request
        animateScrollTo(v.value)
    }
    suspend fun scrollToRect(v: StopEvent) {
        pendingRequest?.let {
            requester?.emit(CancelInteraction(it))
            pendingRequest = null
        }
        snapScrollTo(v.value)
    }
    abstract fun scrollBy(p0: ScrollAction, p1: ScrollActionContinuation): Any?
    abstract fun animateScrollTo(p0: Long)
    abstract fun snapScrollTo(p0: Long)
    abstract fun isAnimating(): Boolean
    override fun onPointerEvent(m: TouchEvent, n: DispatchPass, l: Long) {
        if (enabled && pointerInput == null) {
            val callback = NodeCallback(this, 5)
            val initialEvent = TouchEvents.emptyEvent
            val node = PointerInputHandler(null, null, callback)
            delegate(node)
            pointerInput = node
        }
        pointerInput?.onPointerEvent(m, n, l)
    }
    final override fun onCancelPointerInput() { pointerInput?.onCancelPointerInput() }
    final override fun onDetach() {
        hasFocus = false
        cancelPendingRequest()
    }
    fun cancelPendingRequest() {
        pendingRequest?.let {
            // Uses tryEmit because onDetach and updateNode cannot suspend; the pending value is
            // cleared whether or not the emit is accepted.
            requester?.tryEmit(StopInteraction(it))
            pendingRequest = null
        }
    }
    fun updateNode(onPositioned: Function1<*, Unit>, enabled: Boolean, requester: InteractionSink?, spec: ItemInteraction, forceUpdate: Boolean) {
        this.onPositioned = onPositioned
        var changed = forceUpdate
        if (this.enabled != enabled) {
            this.enabled = enabled
            changed = true
            if (!enabled) {
                cancelPendingRequest()
                // Dropping the handler lets the next pointer event, once enabled again, build a
                // fresh one.
                pointerInput?.let { undelegate(it) }
                pointerInput = null
            }
        }
        if (this.requester != requester) {
            // The Stop must reach the sink that received the Start, so cancellation happens before
            // the sink is replaced.
            cancelPendingRequest()
            this.requester = requester
        }
        // Compared by identity, so a new but equal spec object still restarts pointer input.
        if (this.spec !== spec) {
            this.spec = spec
            changed = true
        }
        if (changed) pointerInput?.restart()
    }
}
