/*
 * Bundles many small deferred actions into one zero-argument function object: the selector picks a
 * branch of invoke, and target and argument are that branch's two inputs, cast to whatever types
 * the branch needs. The branches do varied jobs, such as reporting each element of a hash set to a
 * state owner, starting an image preview load, opening storage, building lazy list and grid item
 * providers, running a child placement pass, tracking accessibility scroll changes, rewriting text
 * by code point and computing selection handle positions. No state is shared between branches;
 * each reads and writes only the objects it is given. A target or argument of the wrong type for
 * its selector raises ClassCastException at a cast.
 */
package app.state

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import bounds.RectFactory
import bounds.SizeConversions
import checks.Checks
import collections.MutableHashedSet
import com.bumptech.glide.RequestBuilder
import coroutines.Launcher
import delegation.DelegatingElement
import editing.TextSnapshot
import elements.NodeElement
import events.EventData
import events.EventNode
import geometry.BoundsRect
import geometry.PointOffset
import gestures.GestureSupport
import imaging.ImageTarget
import input.EditorValue
import interop.EmbeddedViewHolder
import keys.RangeKeyIndexMap
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange
import layout.LayoutCallback
import layout.LayoutSize
import lazygrid.GridContent
import lazygrid.GridItemProvider
import lazygrid.GridState
import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListState
import measure.MeasureOutcome
import nodes.ChangeNotifier
import nodes.LayoutCoordinator
import nodes.LayoutDrawScope
import nodes.LookaheadCoordinates
import nodes.LookaheadNode
import nodes.MeasureScopeOwner
import nodes.PassCallbacks
import nodes.PassDelegate
import nodes.TreeNode
import nodes.UsageKind
import platform.AccessibilityBridge
import platform.ScrollObservation
import platform.SemanticsNodeEntry
import platform.UriOpener
import preview.ImagePreview
import preview.PreviewLoadTask
import scopes.ContextTaskScope
import scopes.DispatcherLoader
import selection.SelectionController
import shapes.ShapeNode
import storage.SqlQuery
import storage.StatementWrapper
import storage.StorageConnection
import strings.StringConcat
import text.Link
import text.LinkRange
import text.StyledText
import text.TextSelectionRange
import text.UrlLink
import textfield.HandleKind
import textfield.TextHolder
import textfield.TransformScope
import textselection.FieldSelectionManager
import textselection.SelectionLayoutManager
import textselection.SelectionMath
import transform.CharTransformation
import transform.DragObserver
import transform.MappingMode
import transform.OffsetChanges
import transform.RangeMapper
import transform.TransformedSnapshot
import transform.TransformedState
import units.PackedSize
import v4.Database
import values.LazyValue
import vectors.NodeVector
import vectors.VectorList

/**
 * Selector is fixed at construction and chooses one branch on every call, so a single instance
 * always runs the same action; target and argument hold the captured inputs that branch casts back
 * to concrete types.
 */
public class SwitchLambda(public val selector: Int, public val target: Any?, public val argument: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds the link-opening action, selector 16, with the link range as target and the opener as
     * argument.
     */
    public constructor(holder: TextHolder?, linkRange: LinkRange?, opener: UriOpener?) : this(16, linkRange, opener)

    /**
     * Every branch returns a value: Unit for pure side effects, otherwise the object it built or
     * looked up, possibly null; selectors outside 0 to 27 run the final else branch.
     */
    public override operator fun invoke(): Any? {
        return when (this.selector) {
            0 -> {
                val set = this.target as MutableHashedSet
                val owner = this.argument as StateOwner
                val elements: Array<Any?> = set.elements
                val metadata: LongArray = set.metadata
                // Metadata holds one control byte per slot, eight per long; lastIndex is the index
                // of the last group that is scanned, and a negative value means the set has no
                // groups to scan.
                val lastIndex: Int = metadata.size - 2
                if (0 <= lastIndex) {
                    var group = 0
                    while (true) {
                        var slots: Long = metadata.get(group)
                        // A group whose slots are all empty or deleted is skipped
                        if (slots.inv() shl 7 and slots and -9187201950435737472L == -9187201950435737472L) {
                        } else {
                            // For any group before lastIndex the difference is negative, its
                            // inverse is non-negative and the shift gives 0, so 8 slots are
                            // scanned; at lastIndex the difference is 0, its inverse is -1 and the
                            // shift gives 1, so 7 slots. Example: metadata of size 3 gives
                            // lastIndex 1, group 0 scans 8 slots and group 1 scans 7.
                            val slotCount = 8 - (group - lastIndex).inv().ushr(31)
                            for (slot in 0 until slotCount) {
                                // A control byte below 128 marks a full slot; higher values are
                                // skipped, and the element index is group times 8 plus the slot.
                                if ((slots and 255).compareTo(128) < 0) {
                                    val element: Any? = elements.get((group shl 3) + slot)
                                    (owner as StateOwnerImpl).recordModification(element)
                                }
                                // Shifting moves the next slot's control byte into the low 8 bits.
                                slots = slots shr 8
                            }
                            // A short last group ends the scan here, before the lastIndex check
                            // below is reached.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group = group + 1
                    }
                }
                Unit
            }
            1 -> {
                // The builder was captured when this action was created; the preview may have
                // moved on to a newer builder since.
                val builder = this.argument as RequestBuilder<*>
                val preview = this.target as ImagePreview
                val currentBuilder: RequestBuilder<*> = preview.requestBuilder
                // A load starts only if the preview still uses the captured builder, so an action
                // queued for an older request does nothing.
                if (currentBuilder == builder) {
                    // Requires that no load job is already running before a new one is stored.
                    Checks.check("", preview.job == null)
                    val scope = preview.coroutineScope()
                    val dispatcher = DispatcherLoader.loaded.dispatcher
                    // Runs the load task in the preview's coroutine context extended with the
                    // loaded dispatcher, and keeps the job so the check above can catch a second
                    // launch.
                    preview.job = Launcher.launch(
                        ContextTaskScope((scope as ContextTaskScope).coroutineContext.plus(dispatcher)),
                        null, null, PreviewLoadTask(preview, builder, null), 3
                    )
                }
                Unit
            }
            2 -> {
                (this.target as com.bumptech.glide.o_2).b(this.argument as ImageTarget)
                Unit
            }
            3 -> {
                (this.target as com.bumptech.glide.o_2).b(this.argument as ImageTarget)
                Unit
            }
            4 -> {
                // Prefers a writable database from the open helper; if there is no helper or it
                // yields null, the database passed as argument is returned instead.
                val helper = (this.target as StorageConnection).openHelper
                if (helper != null) {
                    val database = helper.writableDatabase()
                    if (database != null) {
                        return database
                    }
                }
                this.argument as Database
            }
            5 -> {
                val connection = this.target as StorageConnection
                // Compiles the SQL text in argument against the lazily created database and wraps
                // the compiled statement.
                StatementWrapper((connection.lazyDatabase.value as Database).compileStatement(this.argument as String))
            }
            6 -> {
                (this.target as EventNode).onEvent.invoke(this.argument as EventData)
                Unit
            }
            7 -> {
                (this.target as LazyValue).resolve(this.argument)
                Unit
            }
            8 -> {
                val node = this.target as ShapeNode
                val shape = node.shape
                val scope = this.argument as LayoutDrawScope
                // Recomputes the outline from the node's shape at the current draw size and layout
                // direction and stores it on the node, replacing any previous outline.
                node.outline = shape.createOutline(scope.drawScope.size(), scope.layoutDirection, scope)
                Unit
            }
            9 -> {
                (this.target as io.sentry.android.sqlite.c_2).c.X(this.argument as SqlQuery)
            }
            10 -> {
                val content = (this.target as ObservableValue).value as ListContent
                val state = this.argument as ListState
                // The key-to-index map covers only the state's nearest range of items, read from
                // the scroll position at the time this runs.
                val keyIndexMap = RangeKeyIndexMap(state.scrollPosition.nearestRange.value as IntRange, content)
                // Returns a new provider each call, built from the current content of the
                // observable value, the list state and that map.
                ListItemProvider(state, content, keyIndexMap)
            }
            11 -> {
                (this.target as DelegatingElement).attach(this.argument as NodeElement)
                Unit
            }
            12 -> {
                // Builds a measure result from the size and placement callback with an empty map
                // as its third input.
                MeasureOutcome(this.target as LayoutSize, emptyMap(), this.argument as LayoutCallback)
            }
            13 -> {
                val content = (this.target as ObservableValue).value as GridContent
                val state = this.argument as GridState
                // Same steps as the list branch, applied to grid content and grid state.
                val keyIndexMap = RangeKeyIndexMap(state.scrollPosition.nearestRange.value as IntRange, content)
                GridItemProvider(state, content, keyIndexMap)
            }
            14 -> {
                val value = this.target as EditorValue
                val selection = value.selection
                val state = this.argument as MutableObservableValue
                // Only selection and composition are compared, so a value that differs in its text
                // alone is not written to the state.
                if (!TextSelectionRange.rangesEqual(selection, (state.value as EditorValue).selection)
                    || value.composition != (state.value as EditorValue).composition
                ) {
                    // Writing the state only when a range changed avoids notifying its observers
                    // for an equal value.
                    state.value = value
                }
                Unit
            }
            15 -> {
                val holder = this.target as TextHolder?
                var text: StyledText?
                if (holder != null) {
                    // Transforms run in list order on one shared scope seeded with the holder's
                    // text; each one sees the scope as left by the one before.
                    val transforms = holder.transforms
                    if (transforms.isEmpty()) {
                        text = holder.text
                    } else {
                        val scope = TransformScope(holder.text)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms.get(index) as Function1<TransformScope, *>).invoke(scope)
                        }
                        text = scope.text
                    }
                    // The result is stored back on the holder, even when it is null.
                    holder.text = text
                    if (text != null) {
                        return text
                    }
                }
                // The argument is the fallback when there is no holder or the transforms produced
                // null text.
                text = this.argument as StyledText?
                text
            }
            16 -> {
                // Only URL links do anything here; any other kind of link leaves this branch with
                // no effect.
                val link = (this.target as LinkRange).item as Link
                val opener = this.argument as UriOpener
                if (link is UrlLink) {
                    try {
                        val url = link.url
                        try {
                            // Opens the URL through the platform VIEW intent, using the opener's
                            // context.
                            opener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // A missing handler activity becomes an IllegalArgumentException
                            // carrying the URL, which the outer catch then swallows, as it does
                            // one thrown while parsing the URI; either way the call returns Unit
                            // without opening anything.
                            throw IllegalArgumentException(StringConcat.concat("Can't open ", '.', url), e)
                        }
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                Unit
            }
            17 -> {
                // With no listener registered nothing is reported; otherwise the listener receives
                // coordinates wrapping the lookahead node.
                val listener = (this.target as ChangeNotifier).state.listener()
                if (listener != null) {
                    val lookahead = this.argument as LookaheadNode
                    listener.invoke(LookaheadCoordinates(lookahead))
                }
                Unit
            }
            18 -> {
                val pass = this.target as PassDelegate
                val layoutState = pass.layoutDelegate
                // Resets the placement count and each child's order before placement, so orders
                // recorded during this pass can be told apart from earlier ones.
                layoutState.placedCount = 0
                val children = layoutState.node.childVector()
                val items = children.items
                val count = children.count
                for (index in 0 until count) {
                    val child = (items[index] as TreeNode).layoutState().passDelegate!!
                    // The old order is kept for the check after placement, and Int.MAX_VALUE
                    // serves as the mark for not placed in this pass.
                    child.previousOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    // Children that were used only in the layout block are reset to not used, so
                    // usage has to be recorded again during this pass.
                    if (child.usage == UsageKind.InLayoutBlock) {
                        child.usage = UsageKind.NotUsed
                    }
                }
                // The before callbacks run for each child owner ahead of placement, and the
                // matching after callbacks run once the not-placed check is done.
                pass.forEachChildOwner(PassCallbacks.before)
                val lookahead = pass.innerCoordinator().lookahead
                if (lookahead != null) {
                    // Each child's lookahead node takes the parent's placing flag while this
                    // parent places its children.
                    val placing = lookahead.isPlacing
                    val list = layoutState.node.childList() as VectorList
                    val size = (list.vector as NodeVector).count
                    for (index in 0 until size) {
                        val childLookahead = (list.get(index) as TreeNode).nodeChain.innermost.lookaheadNode()
                        if (childLookahead != null) {
                            childLookahead.isPlacing = placing
                        }
                    }
                }
                (this.argument as MeasureScopeOwner).result().placeChildren()
                // After placement the children's lookahead placing flags are cleared again.
                if (pass.innerCoordinator().lookahead != null) {
                    val list = layoutState.node.childList() as VectorList
                    val size = (list.vector as NodeVector).count
                    for (index in 0 until size) {
                        val childLookahead = (list.get(index) as TreeNode).nodeChain.innermost.lookaheadNode()
                        if (childLookahead != null) {
                            childLookahead.isPlacing = false
                        }
                    }
                }
                val childrenAfter = layoutState.node.childVector()
                val itemsAfter = childrenAfter.items
                val countAfter = childrenAfter.count
                for (index in 0 until countAfter) {
                    val child = (itemsAfter[index] as TreeNode).layoutState().passDelegate!!
                    val previous = child.previousOrder
                    val current = child.placeOrder
                    // Children that were placed before but not in this pass are marked as not placed
                    if (previous != current && current == Int.MAX_VALUE) {
                        child.markNotPlaced(true)
                    }
                }
                pass.forEachChildOwner(PassCallbacks.after)
                Unit
            }
            19 -> {
                AndroidComposeView.d(this.target as AndroidComposeView, this.argument as KeyEvent)
            }
            20 -> {
                val view = this.target as AndroidComposeView
                AndroidComposeView.c(this.argument as MotionEvent, view)
            }
            21 -> {
                val view = this.target as AndroidComposeView
                // Detaches the embedded view from the handler group without requesting a new
                // layout.
                val group: ViewGroup = view.`getAndroidViewsHandler$ui_release`()
                val holder: View = this.argument as EmbeddedViewHolder
                group.removeViewInLayout(holder)
                // The inner remove drops the holder's entry and returns its layout node, which is
                // then removed from the reverse map, so both maps lose the pairing together.
                view.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                    .remove(view.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder))
                // Zero is the platform's automatic importance for accessibility, which the
                // detached view gets back.
                holder.importantForAccessibility = 0
                Unit
            }
            22 -> {
                val bridge = this.argument as AccessibilityBridge
                val observation = this.target as ScrollObservation
                val horizontal = observation.horizontalRange
                val vertical = observation.verticalRange
                val lastHorizontal: Float? = observation.lastHorizontalValue
                val lastVertical: Float? = observation.lastVerticalValue
                // A delta is computed only when both the range and a previous value exist;
                // otherwise it is 0. Example: a previous horizontal value of 10 and a current 25
                // give deltaX 15; on the first call the previous value is null, so nothing is
                // reported and only the new values are recorded below.
                val deltaX: Float = if (horizontal != null && lastHorizontal != null)
                    ((horizontal.value as Function0<*>).invoke() as Number).toFloat() - lastHorizontal else 0.0f
                val deltaY: Float = if (vertical != null && lastVertical != null)
                    ((vertical.value as Function0<*>).invoke() as Number).toFloat() - lastVertical else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val viewId = bridge.semanticsIdToViewId(observation.semanticsId)
                    // The screen bounds of the input-focused and accessibility-focused node info
                    // wrappers are refreshed, since scrolling moves them; an IllegalStateException
                    // while doing so is ignored and the remaining steps still run.
                    val focused = bridge.semanticsNodeMap().lookup(bridge.focusedNodeId) as SemanticsNodeEntry?
                    if (focused != null) {
                        try {
                            val wrapper = bridge.focusedNodeInfo
                            if (wrapper != null) {
                                val rect: Rect = bridge.boundsInScreen(focused)
                                wrapper.info.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    val accessibilityFocused =
                        bridge.semanticsNodeMap().lookup(bridge.accessibilityFocusedNodeId) as SemanticsNodeEntry?
                    if (accessibilityFocused != null) {
                        try {
                            val wrapper = bridge.accessibilityFocusedNodeInfo
                            if (wrapper != null) {
                                val rect: Rect = bridge.boundsInScreen(accessibilityFocused)
                                wrapper.info.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    // Invalidating the view makes it redraw after the bounds change.
                    bridge.view.invalidate()
                    val entry = bridge.semanticsNodeMap().lookup(viewId) as SemanticsNodeEntry?
                    if (entry != null) {
                        val node = entry.node
                        if (node != null) {
                            val layoutNode = node.layoutNode
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    // The scroll ranges are saved under the view id, and a subtree
                                    // change is announced only when the node for that id has a
                                    // layout node.
                                    bridge.horizontalScrollRanges.put(viewId, horizontal)
                                }
                                if (vertical != null) {
                                    bridge.verticalScrollRanges.put(viewId, vertical)
                                }
                                bridge.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Last values are updated on every call, whether or not a change was reported, so
                // the next delta is measured from this call.
                if (horizontal != null) {
                    observation.lastHorizontalValue = (horizontal.value as Function0<*>).invoke() as Float?
                }
                if (vertical != null) {
                    observation.lastVerticalValue = (vertical.value as Function0<*>).invoke() as Float?
                }
                Unit
            }
            23 -> {
                if (!(this.target as SelectionController).handled) {
                    // Drag handling stops only when the selection controller has not already
                    // handled the gesture.
                    GestureSupport.stop(this.argument as DragObserver)
                }
                Unit
            }
            24 -> {
                val transformedState = this.target as TransformedState
                val snapshot: TextSnapshot = transformedState.source.snapshot()
                val transformation = this.argument as CharTransformation
                val mode = transformedState.mappingState.value as MappingMode
                // Records each replacement as offsets, from which selection and composition are
                // mapped from the source text into the transformed text.
                val changes = OffsetChanges()
                changes.ops = IntArray(30)
                val builder = StringBuilder()
                var changed = false
                var index = 0
                var codePointIndex = 0
                while (index < snapshot.text.length) {
                    // Walks the text by code point rather than by char, so a surrogate pair
                    // reaches the transformation as one value, along with its code point index.
                    val codePoint: Int = Character.codePointAt(snapshot, index)
                    val replaced: Int = transformation.transform(codePointIndex, codePoint)
                    val charCount: Int = Character.charCount(codePoint)
                    if (replaced != codePoint) {
                        val replacedCount: Int = Character.charCount(replaced)
                        // The start is the output length so far and the end adds the source char
                        // count. Example: a one-char code point turned into a two-char one at
                        // output length 5 records 5 to 6 with length 2.
                        changes.recordReplace(builder.length, builder.length + charCount, replacedCount)
                        changed = true
                    }
                    builder.appendCodePoint(replaced)
                    index = index + charCount
                    codePointIndex = codePointIndex + 1
                }
                val transformed: String = builder.toString()
                // When no code point changed, the untouched snapshot is kept, so the check below
                // is false and the branch returns null.
                val sequence: CharSequence = if (changed) transformed else snapshot
                var result: Any? = null
                if (sequence !== snapshot) {
                    // Selection and composition are mapped through the recorded changes using the
                    // current mapping mode; a missing composition stays null.
                    val selection: Long = RangeMapper.mapRange(snapshot.selection, changes, mode)
                    var composition: TextSelectionRange? = null
                    val sourceComposition = snapshot.composition
                    if (sourceComposition != null) {
                        composition = TextSelectionRange(RangeMapper.mapRange(sourceComposition.packed, changes, mode))
                    }
                    val mapped = TextSnapshot(sequence, selection, composition, null, 24)
                    // The result pairs the rewritten snapshot with its change record, so later
                    // offsets can be mapped back.
                    result = TransformedSnapshot(mapped, changes)
                }
                result
            }
            25 -> {
                "Selection Handle drag cancelled for draggingHandle: " + (this.target as SelectionController).draggingHandle() +
                    " definedOn: " + (this.argument as HandleKind?)
            }
            26 -> {
                val boundsProvider = this.target as Function0<*>?
                if (boundsProvider != null) {
                    // Bounds from the provider take precedence; a missing provider or a null
                    // result falls through to the coordinator.
                    val bounds = boundsProvider.invoke() as BoundsRect?
                    if (bounds != null) {
                        return bounds
                    }
                }
                val coordinator = this.argument as LayoutCoordinator
                // When the tail node is attached the bounds are a rect at the origin with the
                // coordinator's measured size; otherwise the result is null.
                if (coordinator.tailNode().isAttached) {
                    RectFactory.fromOffsetAndSize(0L, SizeConversions.toFloatSize(coordinator.measuredSize))
                } else {
                    null
                }
            }
            27 -> {
                val manager = this.target as SelectionLayoutManager
                // The container size is read from the observable value on each call, so the
                // position follows the latest size.
                val containerSize: Long = ((this.argument as MutableObservableValue).value as PackedSize).packed
                val span = manager.selectionSpan()
                val position: Long
                // 9205357640488583168L is the packed unspecified offset
                if (span != null) {
                    // Start and end handles are positioned from the span's matching end; with no
                    // dragging handle, or no span, the result is the unspecified offset.
                    position = when (manager.draggingHandle()) {
                        null -> 9205357640488583168L
                        HandleKind.SelectionStart -> SelectionMath.handlePosition(manager, containerSize, span.start)
                        HandleKind.SelectionEnd -> SelectionMath.handlePosition(manager, containerSize, span.end)
                        // A cursor handle is rejected here with an IllegalStateException.
                        HandleKind.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    position = 9205357640488583168L
                }
                PointOffset(position)
            }
            else -> {
                val manager = this.target as FieldSelectionManager
                val containerSize: Long = ((this.argument as MutableObservableValue).value as PackedSize).packed
                val dragPosition = manager.currentDragPosition()
                // Each missing step, such as no drag position, no field state, empty text, no
                // dragging handle, no layout result or no current text, falls through to the
                // unspecified offset at the end.
                if (dragPosition != null) {
                    val position: Long = dragPosition.packed
                    val state = manager.fieldState
                    val text: StyledText? = if (state != null) state.delegate.text else null
                    if (text != null && text.content.length != 0) {
                        val handle = manager.draggingHandleState.value as HandleKind?
                        if (handle != null) {
                            // The selection packs its start in the high and its end in the low 32 bits
                            val rawOffset: Int = when (handle) {
                                HandleKind.Cursor, HandleKind.SelectionStart -> manager.currentValue().selection shr 32
                                HandleKind.SelectionEnd -> manager.currentValue().selection and 0xffffffffL
                                else -> throw NoWhenBranchMatchedException()
                            }.toInt()
                            val layoutState = manager.fieldState
                            if (layoutState != null) {
                                val layoutResult = layoutState.layoutResult()
                                if (layoutResult != null) {
                                    val textState = manager.fieldState
                                    if (textState != null) {
                                        val currentText = textState.delegate.text
                                        if (currentText != null) {
                                            // The handle's offset is mapped into transformed text
                                            // and clamped to its length, so it always names a line
                                            // that exists.
                                            val offset = manager.offsetMapping.originalToTransformed(rawOffset)
                                                .coerceIn(0, currentText.content.length)
                                            val dragX = Float.fromBits((layoutResult.toLayoutPosition(position) shr 32).toInt())
                                            val layout = layoutResult.value
                                            val paragraphs = layout.paragraphs
                                            val line = paragraphs.lineForOffset(offset)
                                            val lineLeft = layout.lineLeft(line)
                                            val lineRight = layout.lineRight(line)
                                            // Clamps the drag x into the line's horizontal extent;
                                            // min and max are used because the line's left and
                                            // right may be in either order.
                                            val clampedX = dragX.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // Example: a line spanning 10 to 200, a drag x of 260
                                            // and a container width of 100 give a clamped x of 200
                                            // and a distance of 60, above the half width of 50, so
                                            // the unspecified offset is returned; a drag x of 250
                                            // gives 50 and is accepted. The half width comes from
                                            // the high 32 bits of the container size, halved with
                                            // integer division, and a zero size skips the distance
                                            // check.
                                            if (PackedSize.areEqual(containerSize, 0L)
                                                || !(Math.abs(dragX - clampedX) > (containerSize shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = paragraphs.lineTop(line)
                                                // The y coordinate is the vertical center of the
                                                // line, half way from its top to its bottom.
                                                val centerY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                                // Packs the float bits of x into the high 32 bits
                                                // and those of y into the low 32 bits of the
                                                // returned offset.
                                                return PointOffset(
                                                    centerY.toRawBits().toLong() and 0xffffffffL or (clampedX.toRawBits().toLong() shl 32)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PointOffset(9205357640488583168L)
            }
        }
    }
}
