/*
 * Bundles many unrelated one-argument callbacks behind a single Function1, picking the body by
 * type and casting callRef and the argument to what that body expects. The branches cover
 * placement tracking, drawing and layer setup, replay and HTTP span hooks, drag-to-scroll for
 * list, grid and staggered layouts, grammar matching, text handles and focus, bounded scrolling,
 * frame signalling and session cleanup. The three lazy-layout scroll branches share one algorithm.
 * They accumulate sub-pixel scroll, shift the last measure result by whole pixels when they can,
 * and remeasure when they can't. Each returns the amount it consumed, in the caller's sign.
 */
package app.ui.lambda

import androidx.compose.ui.semantics.SemanticsConfiguration
import callbacks.ScopeCallback
import canvas.TransformMatrix
import channels.SignalChannel
import checks.Preconditions
import drawing.RenderScope
import effects.LayerBlock
import effects.LayerScope
import focus.FocusStatus
import geometry.Position
import grammar.Matcher
import grammar.Rule
import http.HttpResult
import http.ProtocolType
import input.ConnectionHolder
import io.sentry.SpanStatus
import io.sentry.android.replay.ReplayIntegration
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt
import layers.LayerHandle
import layout.PlacedNode
import layout.PlacedNodes
import lazygrid.GridMeasureResult
import lazygrid.GridScrollState
import lazylist.ListMeasureResult
import lazylist.ListScrollState
import matching.MatchSupport
import node.RemeasurableNode
import paging.IndexedLookup
import painting.DrawHandler
import paragraphs.TextLayoutSnapshot
import parsing.ParsePosition
import platform.DrawCallbackHolder
import platform.FrameScheduler
import platform.SessionRegistry
import platform.ViewHost
import pointer.TouchAwaiter
import predicates.Filter
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandlePosition
import selection.SelectionKeys
import staggered.ItemSpan
import staggered.StaggeredMeasureResult
import staggered.StaggeredScrollState
import text.InputController
import text.SelectionController
import textfield.FocusedFieldController
import textfield.HandleKind
import textfield.ScrollBounds
import wrappers.ValueBox

// Dispatches to one of several small function bodies selected by [type].
class ScreenContent(val callRef: Any?, val type: Int) : Function1<Any?, Any?> {
    /**
     * Every branch casts p and callRef unchecked, so a type paired with the wrong objects fails
     * with ClassCastException at the first cast.
     */
    override operator fun invoke(p: Any?): Any? {
        when (type) {
            0 -> { p as PlacedNode
                val focusState = (callRef as FrameState).tracker
                focusState.coordinates = p
                // Only the first placement after awaitingPlacement was set can trigger an update,
                // and only when bounds exist and fall outside reference.
                if (focusState.awaitingPlacement) {
                    val node = focusState.computeBounds()
                    if (node != null && !focusState.isWithin(focusState.reference, node)) {
                        focusState.needsUpdate = true
                        focusState.scheduleUpdate()
                    }
                }
                // Cleared on every call, so later placements only record coordinates until
                // something sets the flag again.
                focusState.awaitingPlacement = false
                return Unit
            }
            1 -> { p as Position
                val comparison = callRef as PositionTransform
                // The transform works on the packed long form of the position and wraps the result
                // back into a Position.
                return PositionTransform.transform(comparison, comparison.source, p.packedValue, comparison.target).let { Position(it) }
            }
            2 -> { p as RenderScope
                (callRef as DrawHandler).draw(p)
                return Unit
            }
            3 -> { p as LayerScope
                val reactionListenerRef = callRef as LayerBlock
                // Defaults are applied before the optional block runs, so values set in the block
                // take precedence.
                reactionListenerRef.applyDefaults(p)
                reactionListenerRef.block?.invoke(p)
                return Unit
            }
            4 -> { p as Date
                val integration = callRef as ReplayIntegration
                // Both calls do nothing when X is null; k() must be non-null, or the !! throws.
                integration.X?.let { (it as io.sentry.android.replay.capture.d_2).m((it as io.sentry.android.replay.capture.d_2).k()!! + 1) }
                integration.X?.let { (it as io.sentry.android.replay.capture.d_2).n(p) }
                return Unit
            }
            5 -> { p as ArrayList<*>
                val recorder = callRef as io.sentry.android.replay.r_2
                // The events are added inside use on the object returned by v.a(), which is closed
                // afterwards even if addAll throws; the returned list is recorder.x itself.
                return recorder.v.a().use {
                    val eventsObject = recorder.x
                    eventsObject.addAll(p)
                    eventsObject
                }
            }
            6 -> {
                val protocolInterceptor = callRef as ValueBox
                // Ignores p and returns the boxed value cast to ProtocolType.
                return protocolInterceptor.value as ProtocolType
            }
            7 -> { p as io.sentry.g0_2
                val proxyRules = callRef as List<*>
                // The proxies attribute is written only when there is at least one rule; each
                // entry becomes text through the shared transform.
                if (proxyRules.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    p.n(proxyRules.joinToString(transform = io.sentry.okhttp.c_2.w as (Any?) -> CharSequence), "proxies")
                }
                return Unit
            }
            8 -> { p as io.sentry.g0_2
                val httpResponse = callRef as HttpResult
                p.n(httpResponse.statusCode, "http.response.status_code")
                // SpanStatus.fromHttpStatusCode maps the code to a span status, which is passed to
                // b only when p.a() returns null.
                if (p.a() == null) {
                    p.b(SpanStatus.fromHttpStatusCode(httpResponse.statusCode))
                }
                return Unit
            }
            9 -> { p as Number
                val trace = callRef as io.sentry.protocol.n_2
                trace.H = p.toLong()
                return Unit
            }
            10 -> { p as Number
                val span = callRef as io.sentry.protocol.p_2
                span.x = p.toLong()
                return Unit
            }
            11 -> { p as Number
                val dragState = callRef as IndexedLookup
                // The number is truncated to an Int index and resolved against the lookup's own
                // source.
                return dragState.resolve(p.toInt(), dragState.source)
            }
            12 -> { p as Number
                // The incoming delta is negated into scroll direction, and the return value
                // negates it back. A direction the state cannot scroll consumes nothing and
                // returns 0.
                var available = -p.toFloat()
                val layoutState = callRef as ListScrollState
                if ((available < 0.0f && !layoutState.canScrollForward()) || (available > 0.0f && !layoutState.canScrollBackward())) {
                    available = 0.0f
                } else {
                    // Leftover scroll from an earlier call must already be under half a pixel,
                    // because larger remainders are handed back at the end of each call.
                    if (!(abs(layoutState.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    layoutState.scrollToBeConsumed += available
                    // Under half a pixel, nothing is laid out; the fraction stays in
                    // scrollToBeConsumed, and the whole delta is reported as consumed.
                    if (abs(layoutState.scrollToBeConsumed) > 0.5f) {
                        val pendingScroll = layoutState.scrollToBeConsumed
                        // Example: a delta of -10.3 gives 10.3 pending, which rounds to 10 whole
                        // pixels to shift the layout by.
                        val deltaToConsume = Math.round(pendingScroll)
                        // Fast path: shift the last measure result without remeasuring. A null
                        // result means the shift cannot be done in place.
                        var targetMeasure = (layoutState.layoutInfoState.value as ListMeasureResult).offsetBy(deltaToConsume, !layoutState.isLookahead)
                        if (targetMeasure != null) {
                            val approach = layoutState.approachResult
                            // When an approach result exists, it must shift too; if it cannot, the
                            // target is dropped so that both are recomputed by a full remeasure.
                            if (approach != null) {
                                val currentMeasure = approach.offsetBy(deltaToConsume, true)
                                if (currentMeasure != null) {
                                    layoutState.approachResult = currentMeasure
                                } else {
                                    targetMeasure = null
                                }
                            }
                        }
                        if (targetMeasure != null) {
                            layoutState.applyMeasureResult(targetMeasure, layoutState.isLookahead, true)
                            layoutState.measurementTrigger.value = Unit
                            // The delta passed for prefetch is what layout consumed: the pending
                            // scroll before layout minus what is still pending after it.
                            layoutState.notifyPrefetch(pendingScroll - layoutState.scrollToBeConsumed, targetMeasure)
                        } else {
                            (layoutState.remeasurement as RemeasurableNode?)?.remeasure()
                            layoutState.notifyPrefetch(pendingScroll - layoutState.scrollToBeConsumed, layoutState.currentLayoutInfo())
                        }
                    }
                    // Example: 10.3 available with 4.3 left pending after layout gives 6.0
                    // available, so -6.0 is returned and the remainder is cleared for the next
                    // drag.
                    if (!(abs(layoutState.scrollToBeConsumed) <= 0.5f)) {
                        available -= layoutState.scrollToBeConsumed
                        layoutState.scrollToBeConsumed = 0.0f
                    }
                }
                return -(available)
            }
            // The same steps as the list branch, applied to a grid scroll state.
            13 -> { p as Number
                var available = -p.toFloat()
                val snappableState = callRef as GridScrollState
                if ((available < 0.0f && !snappableState.canScrollForward()) || (available > 0.0f && !snappableState.canScrollBackward())) {
                    available = 0.0f
                } else {
                    if (!(abs(snappableState.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    snappableState.scrollToBeConsumed += available
                    if (abs(snappableState.scrollToBeConsumed) > 0.5f) {
                        val pendingScroll = snappableState.scrollToBeConsumed
                        val deltaToConsume = pendingScroll.roundToInt()
                        var targetMeasure = (snappableState.layoutInfoState.value as GridMeasureResult).offsetBy(deltaToConsume, !snappableState.isLookahead)
                        if (targetMeasure != null) {
                            val approach = snappableState.approachResult
                            if (approach != null) {
                                val currentMeasure = approach.offsetBy(deltaToConsume, true)
                                if (currentMeasure != null) {
                                    snappableState.approachResult = currentMeasure
                                } else {
                                    targetMeasure = null
                                }
                            }
                        }
                        if (targetMeasure != null) {
                            snappableState.applyMeasureResult(targetMeasure, snappableState.isLookahead, true)
                            snappableState.measurementTrigger.value = Unit
                            snappableState.notifyPrefetch(pendingScroll - snappableState.scrollToBeConsumed, targetMeasure)
                        } else {
                            (snappableState.remeasurement as RemeasurableNode?)?.remeasure()
                            snappableState.notifyPrefetch(pendingScroll - snappableState.scrollToBeConsumed, snappableState.currentLayoutInfo())
                        }
                    }
                    if (!(abs(snappableState.scrollToBeConsumed) <= 0.5f)) {
                        available -= snappableState.scrollToBeConsumed
                        snappableState.scrollToBeConsumed = 0.0f
                    }
                }
                return -(available)
            }
            14 -> { p as Throwable
                val replayRecorder = callRef as TouchAwaiter
                // Fails the waiting continuation with the throwable and drops it, so a repeat call
                // finds nothing to fail.
                replayRecorder.continuation?.fail(p)
                replayRecorder.continuation = null
                return Unit
            }
            15 -> {
                val worker = callRef as SelectionController
                // Each call wraps the controller in a new ScopeCallback; nothing is cached.
                return ScopeCallback(worker, 12)
            }
            16 -> {
                val worker = callRef as InputController
                return ScopeCallback(worker, 14)
            }
            17 -> {
                // A null filter accepts every value.
                val filter = callRef as Filter?
                return if (filter != null) filter.accept(p) else true
            }
            18 -> {
                val renderer = callRef as ItemSpan
                // Returns the span object as it is; the argument is not used.
                return renderer
            }
            // The same steps as the list branch for a staggered state, except that the fallback
            // prefetch passes the stored measure result instead of currentLayoutInfo().
            19 -> { p as Number
                var available = -p.toFloat()
                val nestedScrollNode = callRef as StaggeredScrollState
                val stateManager = nestedScrollNode.layoutInfoState
                if ((available < 0.0f && !nestedScrollNode.canScrollForward()) || (available > 0.0f && !nestedScrollNode.canScrollBackward())) {
                    available = 0.0f
                } else {
                    if (!(abs(nestedScrollNode.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    nestedScrollNode.scrollToBeConsumed += available
                    if (abs(nestedScrollNode.scrollToBeConsumed) > 0.5f) {
                        val pendingScroll = nestedScrollNode.scrollToBeConsumed
                        val deltaToConsume = pendingScroll.roundToInt()
                        var targetMeasure = (stateManager.value as StaggeredMeasureResult).offsetBy(deltaToConsume, !nestedScrollNode.isLookahead)
                        if (targetMeasure != null) {
                            val approach = nestedScrollNode.approachResult
                            if (approach != null) {
                                val currentMeasure = approach.offsetBy(deltaToConsume, true)
                                if (currentMeasure != null) {
                                    nestedScrollNode.approachResult = currentMeasure
                                } else {
                                    targetMeasure = null
                                }
                            }
                        }
                        if (targetMeasure != null) {
                            nestedScrollNode.applyMeasureResult(targetMeasure, nestedScrollNode.isLookahead, true)
                            nestedScrollNode.measurementTrigger.value = Unit
                            nestedScrollNode.notifyPrefetch(pendingScroll - nestedScrollNode.scrollToBeConsumed, targetMeasure)
                        } else {
                            (nestedScrollNode.remeasurement as RemeasurableNode?)?.remeasure()
                            nestedScrollNode.notifyPrefetch(pendingScroll - nestedScrollNode.scrollToBeConsumed, stateManager.value as StaggeredMeasureResult)
                        }
                    }
                    if (!(abs(nestedScrollNode.scrollToBeConsumed) <= 0.5f)) {
                        available -= nestedScrollNode.scrollToBeConsumed
                        nestedScrollNode.scrollToBeConsumed = 0.0f
                    }
                }
                return -(available)
            }
            20 -> { p as ParsePosition
                val boundary = callRef as Rule
                val offset = (boundary as Matcher).advance(p)
                val lineIndex = MatchSupport.endIndex(offset, p.input)
                // True only for a complete match whose end either reaches the end of input or is
                // followed by a position that has no token. Example: on a 10-character input with
                // the match ending at 4, position 5 is checked.
                return if (MatchSupport.isComplete(offset, boundary)) {
                    if (lineIndex < p.input.length) {
                        val nextLineOffset = p.at(lineIndex + 1)
                        nextLineOffset?.token() == null
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            21 -> {
                // Publishes cursor handle info for semantics, with the handle at the current
                // position and the middle anchor.
                val handle = callRef as HandlePosition
                (p as SemanticsConfiguration).d(SelectionKeys.handleInfoKey, HandleInfo(HandleKind.Cursor, handle.position(), HandleAnchor.Middle, true))
                return Unit
            }
            22 -> { p as FocusStatus
                val callback = callRef as FocusedFieldController
                // Losing focus resets the selection to -1; gaining focus leaves it as it is.
                if (!p.isFocused()) {
                    callback.selection.select(-1)
                }
                return Unit
            }
            23 -> { p as TransformMatrix
                val node = callRef as PlacedNode
                val event = p.values
                // Only attached nodes report transform changes to their owner; a detached node
                // drops the matrix.
                if (node.isAttached()) {
                    PlacedNodes.requireOwner(node).onTransformChanged(node, event)
                }
                return Unit
            }
            24 -> { p as Number
                var amount = p.toFloat()
                val scrollableState = callRef as ScrollBounds
                val source = scrollableState.offset
                // Clamps the move so the offset stays within 0 and the maximum, and returns the
                // amount actually applied. Example: offset 80 with maximum 100 and amount 30 gives
                // 110, so the amount becomes 20; amount -90 gives -10, so the amount becomes -80.
                val candidate = source.current() + amount
                if (candidate > scrollableState.maximum.current()) {
                    amount = scrollableState.maximum.current() - source.current()
                } else if (candidate < 0.0f) {
                    amount = -source.current()
                }
                source.update(source.current() + amount)
                return amount
            }
            25 -> {
                val worker = callRef as ViewHost
                return ScopeCallback(worker, 18)
            }
            26 -> {
                // Only the call that flips pending from false to true offers a signal; calls made
                // while it stays true send nothing.
                if (FrameScheduler.pending.compareAndSet(false, true)) {
                    (callRef as SignalChannel).offer(Unit)
                }
                return Unit
            }
            27 -> { p as RenderScope
                val dimensions = callRef as DrawCallbackHolder
                // Passes the render surface and the current layer to the stored draw block;
                // nothing is drawn when the block is null.
                val offsets = p.renderContext().surface()
                dimensions.drawBlock?.invoke(offsets, p.renderContext().currentLayer as LayerHandle)
                return Unit
            }
            28 -> { p as ConnectionHolder
                // The holder's connection is closed and cleared before the holder is removed from
                // the registry.
                p.connection?.let { p.closeConnection(it); p.connection = null }
                val cancelable = callRef as SessionRegistry
                val tasks = cancelable.sessions
                val list = tasks.content
                val count = tasks.size
                var index = -1
                // Linear search by equality; only the first matching entry is removed.
                for (i in 0 until count) {
                    if (list[i] == p) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    tasks.removeAt(index)
                }
                // onEmpty runs whenever the list ends up empty, even when p was not found in it.
                if (tasks.size == 0) {
                    cancelable.onEmpty.invoke()
                }
                return Unit
            }
            else -> { p as Number
                // The number is truncated to an Int index into the snapshot's entries.
                return (callRef as TextLayoutSnapshot).entries[p.toInt()]
            }
        }
    }
}
