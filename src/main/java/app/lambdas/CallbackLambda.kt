/*
 * Runs one of many one-argument callback bodies behind a single class: the constructor stores
 * three captured values plus a case number, and invoke casts its argument and the captures to the
 * types the chosen case expects. The cases cover a queue completion handler, offset and
 * transform-origin math, registrations that return dispose handles, drawing of embedded views and
 * text selections, scroll and drag-stop handling, child placement, focus search and context-menu
 * building. Cases share no state with each other; each reads and writes only what its captures and
 * argument reach. A capture of the wrong type for the chosen case fails with ClassCastException at
 * its first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import alignment.AlignmentSpec
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import backdispatch.BackDispatcher
import backhandler.GestureCallback
import backhandler.PressCallback
import callbacks.CompletionCallback
import channels.ReceiveResults
import cleanup.DisposeHandle
import contextmenu.MenuBuilder
import contextmenu.MenuState
import coroutines.CoroutineChecks
import coroutines.TaskHandle
import drawing.DrawingScope
import effects.DisposeAction
import focus.FocusOwnerState
import focus.FocusTarget
import geometry.Bounds
import geometry.OffsetValue
import geometry.Sizes
import graphics.CanvasAccess
import graphics.ColorValue
import graphics.LayerProperties
import graphics.OriginValue
import input.TouchChange
import input.TouchNode
import interop.EmbeddedViewHolder
import interop.EmbeddedViewHost
import io.sentry.android.navigation.SentryNavigationListener
import layers.LayerHandle
import menu.MenuAction
import menu.TextManager
import navigation.NavigationController
import node.DrawNode
import node.NodeDrawer
import node.NodeLookup
import node.TreeNode
import offset.LambdaOffsetNode
import offset.OffsetNode
import offset.PositionNode
import packing.OffsetCalculator
import packing.PairBuilder
import packing.RectBuilder
import packing.SizeBuilder
import placement.MeasureContext
import placement.PlacedContent
import placement.Placer
import placement.ScaleFactors
import registry.KeyedRegistry
import runtime.DisposeScope
import runtime.Invocable
import runtime.MutableCell
import runtime.ValueSource
import saveable.RegistryEntry
import saveable.StateHolder
import scroll.DragHandlerNode
import scroll.DragStopEvent
import scroll.ScrollDispatcher
import scroll.ScrollingContext
import scroll.VisibleScrollNode
import selection.FocusRequest
import selection.SelectionMath
import selectionstate.HandleState
import selectionstate.SelectionController
import text.ItemKey
import text.RangeValue
import text.TextPainting
import textfield.FieldState
import textfield.MenuFlags
import textfield.MenuItemType
import textinput.EditValue
import textinput.OffsetTranslator
import transform.TransformState
import transform.TransformTarget
import transition.EnterSpec
import transition.ExitSpec
import transition.TransitionEntry
import transition.VisibilityStage
import units.IntOffsetValue
import units.VelocityValues
import velocity.MotionTracker
import velocity.MotionTracking
import velocity.Sample
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/**
 * One-argument function shared by several call sites; [switchId] selects the body
 * that runs on the three captured values.
 */
class CallbackLambda(
    private val capturedA: Any?,
    private val capturedB: Any?,
    private val capturedC: Any?,
    private val switchId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Always selects case 4; onFound must actually be a Lambda subclass, because the cast here
     * throws ClassCastException for any other Function1.
     */
    constructor(
        currentFocus: FocusTarget?,
        focusOwner: FocusOwnerState?,
        onFound: Function1<*, *>,
    ) : this(currentFocus, focusOwner, onFound as Lambda<*>, 4)

    /**
     * The generic function casts inside are unchecked, so a capture with wrong parameter types
     * fails only when it is called, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?): Any? {
        // Any switchId outside 0 to 19, negative ones included, runs the context-menu body in the
        // else branch.
        return when (switchId) {
            // Completion: notify, close the queue and pass every undelivered message on
            0 -> {
                // A null argument is a normal completion; the same cause, null or not, goes to the
                // callback, the close call and every leftover message.
                val cause = arg0 as Throwable?
                (capturedA as CompletionCallback).invoke(cause)
                // This is the same queue that RetryLoop drains, so once closed here its receive
                // loop can no longer take new messages.
                val channel = (capturedB as QueueActor).queue
                channel.close(cause, false)
                // Drains without suspending: tryReceive yields no value once the closed queue is
                // empty, valueOrNull then returns null and the loop breaks.
                while (true) {
                    val resumed = ReceiveResults.valueOrNull(channel.tryReceive()) ?: break
                    (capturedC as Function2<Any?, Any?, Any?>).invoke(resumed, cause)
                }
                Unit
            }

            1 -> {
                val input = (arg0 as OffsetValue).packed
                val configure = capturedA as TransformState
                val bitmap = (capturedB as Bounds).size()
                val params = (capturedC as TransformTarget).scaleSource
                val output = params.scale()
                // Scales the bound's size by the scale factors, e.g. a 100 by 50 size with factors
                // 2 and 3 gives a 200 by 150 rectangle anchored at the input offset.
                val scaleX = Sizes.width(bitmap) * ScaleFactors.scaleX(output)
                val scaleY = Sizes.height(bitmap) * ScaleFactors.scaleY(output)
                val translation = RectBuilder.fromOffsetAndSize(input, SizeBuilder.pack(scaleX, scaleY))
                val drawScale = configure.offset()
                val blend = configure.alignment.getValue() as AlignmentSpec
                // The final offset depends on the state's own offset, content size and alignment
                // as well as the scaled rectangle, so it is recomputed on each call.
                val xform = OffsetCalculator.compute(drawScale, configure.contentSize(), blend, translation)
                OffsetValue(xform)
            }

            // Registers an entry under a key that must not be taken yet
            2 -> {
                val node = arg0 as DisposeScope?
                val tracker = capturedC as RegistryEntry?
                val ctx = capturedA as StateHolder
                val registries = ctx.registries
                // The duplicate check runs before any mutation, so a repeated key leaves both
                // saved states and registries untouched.
                if (registries.containsKey(capturedB)) {
                    throw IllegalArgumentException("Key $capturedB was used multiple times ")
                }
                // Any saved state under the key is removed before the new entry is stored in the
                // registries.
                ctx.savedStates.remove(capturedB)
                registries.put(capturedB, tracker)
                // The returned handle captures the same holder, key and entry, with selector 1.
                DisposeHandle(ctx, capturedB, tracker, 1)
            }

            // Draws the embedded view onto the current canvas while it is visible
            3 -> {
                val scope = arg0 as DrawingScope
                val rippleRenderEffect: EmbeddedViewHolder = capturedA as EmbeddedViewHost
                val controller = capturedB as TreeNode
                val ripple: View = capturedC as EmbeddedViewHost
                val canvas = scope.context().canvas()
                // Only GONE skips drawing; VISIBLE and INVISIBLE views both reach the draw call.
                if (rippleRenderEffect.getView().visibility != View.GONE) {
                    // The isDrawing flag stays true only for the span of the draw and is reset at
                    // the end.
                    rippleRenderEffect.isDrawing = true
                    val owner: Owner? = controller.owner
                    // Owners that are not an AndroidComposeView still toggle the flag but draw
                    // nothing.
                    val view = owner as? AndroidComposeView
                    if (view != null) {
                        val nativeCanvas: Canvas = CanvasAccess.nativeCanvas(canvas)
                        view.androidViewsHandler
                        ripple.draw(nativeCanvas)
                    }
                    rippleRenderEffect.isDrawing = false
                }
                Unit
            }

            // Returns a Boolean for a focus-search step, using the three captures from the
            // secondary constructor.
            4 -> {
                val nextFocus = arg0 as FocusTarget?
                val currentFocus = capturedA as FocusTarget?
                val pivotChild = capturedB as FocusOwnerState
                val moveFocus = capturedC as Function1<FocusTarget?, Boolean>
                // Branches are tested in order with equals, so a candidate equal to the current
                // focus returns false even when it is the root, and two nulls also return false.
                when (nextFocus) {
                    currentFocus -> false
                    pivotChild.root -> throw IllegalStateException("Focus search landed at the root.")
                    else -> moveFocus(nextFocus)
                }
            }

            // The argument is unused; nothing is registered here, only a DisposeHandle with
            // selector 2 over the captured registry, key and entry is returned.
            5 -> {
                val node = arg0 as DisposeScope?
                val keyState = capturedA as KeyedRegistry?
                val coordScope = capturedC as TransitionEntry?
                DisposeHandle(keyState, capturedB, coordScope, 2)
            }

            // Applies alpha, scale and transform origin; missing sources fall back to defaults
            6 -> {
                val transform2D = arg0 as LayerProperties
                val scaleY = capturedB as ValueSource?
                val scaleX = capturedA as ValueSource?
                val alpha = scaleX?.let { (it.getValue() as Number).toFloat() } ?: 1f
                val alpha2 = scaleY?.let { (it.getValue() as Number).toFloat() } ?: 1f
                val alpha3 = scaleY?.let { (it.getValue() as Number).toFloat() } ?: 1f
                val zoom = capturedC as ValueSource?
                transform2D.setAlpha(alpha)
                transform2D.setScaleX(alpha2)
                transform2D.setScaleY(alpha3)
                // Without an origin source the transform origin is OriginValue.CENTER.
                val originValue = zoom?.let { (it.getValue() as OriginValue).packed } ?: OriginValue.CENTER
                transform2D.setTransformOrigin(originValue)
                Unit
            }

            // Picks the transform origin for the current visibility stage
            7 -> {
                val enumValue = arg0 as VisibilityStage
                val fromSpec = capturedB as EnterSpec
                val toSpec = capturedC as ExitSpec
                // Visible uses the captured origin; PreEnter prefers the enter spec's scale origin
                // and falls back to the exit spec, and PostExit does the reverse.
                val originVec = when (enumValue) {
                    VisibilityStage.Visible -> capturedA as OriginValue?
                    VisibilityStage.PreEnter -> fromSpec.data.scale?.let { OriginValue(it.origin) }
                        ?: toSpec.data.scale?.let { OriginValue(it.origin) }
                    VisibilityStage.PostExit -> toSpec.data.scale?.let { OriginValue(it.origin) }
                        ?: fromSpec.data.scale?.let { OriginValue(it.origin) }
                }
                // Any null along the way, such as PreEnter with neither spec carrying a scale,
                // ends at OriginValue.CENTER.
                OriginValue(originVec?.packed ?: OriginValue.CENTER)
            }

            // Registers the press callback against the owner and returns a DisposeAction with
            // selector 10 over it; the argument is unused.
            8 -> {
                val entry = arg0 as DisposeScope?
                val registry = capturedA as BackDispatcher
                val owner = capturedB as androidx.lifecycle.w_2
                val launcher = capturedC as PressCallback
                registry.addCallback(owner, launcher)
                DisposeAction(launcher, 10)
            }
            // Same as case 8 for a gesture callback, with DisposeAction selector 11.
            9 -> {
                val entry = arg0 as DisposeScope?
                val registry = capturedA as BackDispatcher
                val owner = capturedB as androidx.lifecycle.w_2
                val launcher = capturedC as GestureCallback
                registry.addCallback(owner, launcher)
                DisposeAction(launcher, 11)
            }

            // Scrolls by the delta and cancels the job when the scroll was not fully consumed
            10 -> {
                val value = (arg0 as Number).toFloat()
                val direction = capturedA as VisibleScrollNode
                // The sign flips the delta unless reverseDirection is set, and the same factor is
                // applied to the result, so invoked is compared in the caller's own sign.
                val speedMultiplier = if (direction.reverseDirection) 1f else -1f
                val zoom = speedMultiplier * value
                val consumedX = direction.dispatcher
                val zoomBox = capturedC as ScrollingContext
                val consumedY = consumedX.toOffset(zoom)
                val consumed = consumedX.reverseIfNeeded(consumedY)
                // reverseIfNeeded is applied both to the offset going in and to the consumed
                // offset coming back, before toDelta turns it into a single float.
                val invoked = zoomBox.logic.let { logic ->
                    consumedX.toDelta(
                        consumedX.reverseIfNeeded(ScrollDispatcher.performScroll(logic, logic.scrollScope, consumed, 1))
                    ) * speedMultiplier
                }
                // Absolute values make the check direction-free, e.g. a delta of 10 of which only
                // 4 is consumed cancels the task, while 10 of 10 does not.
                if (abs(invoked) < abs(value)) {
                    (capturedB as TaskHandle).cancel(
                        CoroutineChecks.cancellation(
                            "Scroll animation cancelled because scroll was not consumed ($invoked < $value)",
                            null,
                        )
                    )
                }
                Unit
            }

            // Records the last change, computes the velocity, resets the tracker and reports the stop
            11 -> {
                val dragEvent = arg0 as TouchChange
                val callbacks = capturedA as MotionTracker
                MotionTracking.addChange(callbacks, dragEvent)
                val semantics = capturedB as TouchNode
                // The node's density value fills both components of the pair passed to calculate.
                val position = NodeLookup.requireTreeNode(semantics).density.densityValue()
                val pos = PairBuilder.pack(position, position)
                val consumed = callbacks.calculate(pos)
                val history = callbacks.xSamples
                (history.samples as Array<Sample?>).fill(null)
                history.index = 0
                val total = callbacks.ySamples
                (total.samples as Array<Sample?>).fill(null)
                total.index = 0
                callbacks.lastTime = 0L
                val channel = (capturedC as DragHandlerNode).events
                // Without an events channel the velocity is still computed and the tracker reset,
                // but no stop event is sent; trySend's result is ignored.
                if (channel != null) {
                    // A NaN component is replaced by 0f, so the event never carries NaN.
                    channel.trySend(DragStopEvent(PairBuilder.pack(
                        if (VelocityValues.x(consumed).isNaN()) 0f else VelocityValues.x(consumed),
                        if (VelocityValues.y(consumed).isNaN()) 0f else VelocityValues.y(consumed),
                    )))
                }
                Unit
            }

            // Rounds the node's x and y to pixels through the measure context and places the
            // content; rtlAware chooses placeRelative over place.
            12 -> {
                val scope = arg0 as Placer
                val origin = capturedB as PlacedContent
                val channel = capturedC as MeasureContext
                val state = capturedA as OffsetNode
                if (state.rtlAware) {
                    Placer.placeRelative(scope, origin, channel.roundToPixels(state.x), channel.roundToPixels(state.y))
                } else {
                    Placer.place(scope, origin, channel.roundToPixels(state.x), channel.roundToPixels(state.y))
                }
                Unit
            }
            13 -> {
                val scope = arg0 as Placer
                val origin = capturedC as PlacedContent
                val channel = capturedB as MeasureContext
                val state = capturedA as LambdaOffsetNode
                // The offset lambda runs against the measure context on every placement, so it can
                // read state that has changed since the last layout.
                val packedSize = state.offset.invoke(channel) as IntOffsetValue
                // x in the high 32 bits, y in the low 32 bits
                val sizeInt = packedSize.packed
                if (state.rtlAware) {
                    // x is the high word and y the low word, e.g. 0x0000000A00000014 gives x 10
                    // and y 20, and a low word of 0xFFFFFFFF converts to -1, so negative offsets
                    // survive.
                    Placer.placeRelativeWithLayer(scope, origin, (sizeInt shr 32).toInt(), (sizeInt and 0xffffffffL).toInt())
                } else {
                    Placer.placeWithLayer(scope, origin, (sizeInt shr 32).toInt(), (sizeInt and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            // Identical to case 12 but for a PositionNode, with captures B and C holding the
            // content and the context.
            14 -> {
                val scope = arg0 as Placer
                val origin = capturedB as PlacedContent
                val channel = capturedC as MeasureContext
                val state = capturedA as PositionNode
                if (state.rtlAware) {
                    Placer.placeRelative(scope, origin, channel.roundToPixels(state.x), channel.roundToPixels(state.y))
                } else {
                    Placer.place(scope, origin, channel.roundToPixels(state.x), channel.roundToPixels(state.y))
                }
                Unit
            }

            // Observes the lifecycle with a navigation listener until disposed
            15 -> {
                val owner = arg0 as DisposeScope
                val controller = capturedA as NavigationController
                // The listener is read from the cell when this case runs and may be null.
                val callback = (capturedC as MutableCell).getValue() as SentryNavigationListener?
                val sentryListener = io.sentry.compose.b_2(controller, callback)
                val registry = capturedB as androidx.lifecycle.y_2
                // The listener built by b_2 is passed to the registry's a before c_2 is called.
                registry.a(sentryListener)
                // The value of c_2 over the listener and registry is what this case returns.
                io.sentry.compose.c_2(sentryListener, registry)
            }

            // Stores the new value and reports the text only when it changed
            16 -> {
                val navEvent = arg0 as EditValue
                val lastNavIdentifier = capturedB as MutableCell
                // The whole new value is stored on every call, including changes that touch only
                // the selection.
                lastNavIdentifier.setValue(navEvent)
                val stat = capturedC as MutableCell
                // The comparison must read the previous text before the cell is overwritten below,
                // otherwise it would always match.
                val wasMainFocus = (stat.getValue() as String?) == navEvent.text.plain
                val loadingStart = navEvent.text
                stat.setValue(loadingStart.plain)
                // The callback fires only on a text change, e.g. moving the cursor inside
                // unchanged text stores the value but calls nothing.
                if (!wasMainFocus) {
                    (capturedA as Function1<Any?, Any?>).invoke(loadingStart.plain)
                }
                Unit
            }

            // Draws the selection or highlight background, then the text
            17 -> {
                val scope = arg0 as DrawingScope
                val fieldState = capturedA as FieldState
                val layoutHolder = fieldState.layoutResult()
                // With no layout result yet, neither backgrounds nor text are drawn.
                if (layoutHolder != null) {
                    val valueSelection = (capturedB as EditValue).selection
                    val translator = capturedC as OffsetTranslator
                    val canvas = scope.context().canvas()
                    val selection = (fieldState.selectionRange.getValue() as RangeValue).packed
                    val highlight = (fieldState.highlightRange.getValue() as RangeValue).packed
                    val layout = layoutHolder.layout
                    val paint = fieldState.highlightPaint
                    val selectionColor = fieldState.selectionColor
                    // At most one background is drawn, in order of priority: the field's selection
                    // range, then the highlight range, then the edit value's own selection.
                    if (!RangeValue.isCollapsed(selection)) {
                        paint.setColor(selectionColor)
                        val start = translator.toTransformed(RangeValue.start(selection))
                        val end = translator.toTransformed(RangeValue.end(selection))
                        // Offsets are compared after translation, since distinct source offsets
                        // can map to the same position, and equal ends draw no path.
                        if (start != end) {
                            canvas.drawPath(layout.pathFor(start, end), paint)
                        }
                    } else if (!RangeValue.isCollapsed(highlight)) {
                        // The highlight takes the text's own color unless it is 16L, else
                        // ColorValue.DEFAULT.
                        val textColor = layout.input.style.color()
                        // 16L marks a text color that is not set
                        val color = if (textColor != 16L) ColorValue(textColor) else null
                        val base = color?.packed ?: ColorValue.DEFAULT
                        // Scales the base alpha by 0.2, e.g. an opaque color becomes 20 percent
                        // alpha.
                        paint.setColor(ColorValue.copyWithAlpha(ColorValue.alphaOf(base) * 0.2f, base))
                        val start = translator.toTransformed(RangeValue.start(highlight))
                        val end = translator.toTransformed(RangeValue.end(highlight))
                        if (start != end) {
                            canvas.drawPath(layout.pathFor(start, end), paint)
                        }
                    } else if (!RangeValue.isCollapsed(valueSelection)) {
                        paint.setColor(selectionColor)
                        val start = translator.toTransformed(RangeValue.start(valueSelection))
                        val end = translator.toTransformed(RangeValue.end(valueSelection))
                        if (start != end) {
                            canvas.drawPath(layout.pathFor(start, end), paint)
                        }
                    }
                    // Text is painted last so any background stays underneath it.
                    TextPainting.paint(canvas, layout)
                }
                Unit
            }

            // Draws through the node with the caller's draw context, then restores both
            18 -> {
                val drawScope = arg0 as DrawingScope
                val drawer = capturedA as NodeDrawer
                // The previous node is restored in the outer finally, so it comes back even if
                // redraw throws.
                val previousNode = drawer.currentNode
                drawer.currentNode = capturedB as DrawNode?
                try {
                    val capturedDensity = drawScope.context().density()
                    val capturedLayout = drawScope.context().direction()
                    val capturedAnchor = drawScope.context().canvas()
                    val capturedPath = drawScope.context().size()
                    val capturedInsets = drawScope.context().layer as LayerHandle?
                    val redraw = capturedC as Function1<Any?, Any?>
                    // The drawer's own context values are captured before they are overwritten so
                    // the inner finally can put them back.
                    val liveSpacing = drawer.context().density()
                    val liveAlign = drawer.context().direction()
                    val liveFlow = drawer.context().canvas()
                    val liveSemantics = drawer.context().size()
                    val liveInsets = drawer.context().layer as LayerHandle?
                    drawer.context().apply {
                        setDensity(capturedDensity)
                        setDirection(capturedLayout)
                        setCanvas(capturedAnchor)
                        setSize(capturedPath)
                        layer = capturedInsets
                    }
                    // save and restore bracket redraw on the caller's canvas, so transforms or
                    // clips set by redraw do not leak; restore runs before the context is reset.
                    capturedAnchor.save()
                    try {
                        redraw.invoke(drawer)
                    } finally {
                        capturedAnchor.restore()
                        drawer.context().apply {
                            setDensity(liveSpacing)
                            setDirection(liveAlign)
                            setCanvas(liveFlow)
                            setSize(liveSemantics)
                            layer = liveInsets
                        }
                    }
                } finally {
                    drawer.currentNode = previousNode
                }
                Unit
            }

            // Tap on a focused, editable field: request focus and collapse the selection at the tap
            19 -> {
                val index = (arg0 as OffsetValue).packed
                (capturedA as Invocable).invoke()
                val state = capturedB as SelectionController
                val capturedEnd = state.focused
                val capturedStart = state.mapper
                // Both conditions are required; a focused read-only field changes neither focus
                // nor selection.
                if (capturedEnd && state.editable) {
                    (capturedC as FocusRequest).invoke()
                    val limit = state.textState.current()
                    // The menu is shown only when the current text is not empty.
                    if (limit.text.isNotEmpty()) {
                        state.setShowMenu(true)
                    }
                    state.setHandleState(HandleState.None)
                    // The tap offset is mapped through the captured mapper before building the
                    // range.
                    SelectionController.updateSelection(
                        state,
                        SelectionMath.rangeAt(capturedStart, capturedStart.offsetAt(index)),
                    )
                }
                Unit
            }

            // Builds the context menu entries allowed by the flag bits
            else -> {
                val builder = arg0 as MenuBuilder
                // Bit 4 adds Cut, 1 Copy, 2 Paste and 8 Select All, e.g. flags 5 give Cut and
                // Copy; items are always added in this order.
                val currentValue = ((capturedA as ValueSource).getValue() as MenuFlags).flags
                val space = capturedB as MenuState
                val p = MenuItemType.Cut
                val currentValue2 = (currentValue and 4) == 4
                val action = capturedC as TextManager
                if (currentValue2) {
                    MenuBuilder.addItem(builder, ItemKey(p, 19), MenuAction(space, action, 0))
                }
                val p2 = MenuItemType.Copy
                if ((currentValue and 1) == 1) {
                    MenuBuilder.addItem(builder, ItemKey(p2, 19), MenuAction(space, action, 1))
                }
                val p3 = MenuItemType.Paste
                if ((currentValue and 2) == 2) {
                    MenuBuilder.addItem(builder, ItemKey(p3, 19), MenuAction(space, action, 2))
                }
                val p4 = MenuItemType.SelectAll
                if ((currentValue and 8) == 8) {
                    MenuBuilder.addItem(builder, ItemKey(p4, 19), MenuAction(space, action, 3))
                }
                val p5 = MenuItemType.Autofill
                // Autofill ignores the flags and is added only for an editable field whose
                // selection is collapsed.
                if (action.isEditable() && RangeValue.isCollapsed(action.value().selection)) {
                    MenuBuilder.addItem(builder, ItemKey(p5, 19), MenuAction(space, action, 4))
                }
                Unit
            }
        }
    }
}
