/*
 * Packs many unrelated zero-argument actions into one Function0 whose invoke branches on an
 * integer kind and treats target as that branch's input. Each branch casts target to the type it
 * expects, so pairing a kind with the wrong target fails with a ClassCastException. Some branches
 * build and return a value, such as a grouping map collector, an InputMethodManager or a
 * MediaFormat. Others perform a side effect and return Unit or true. Kind 9 chains through another
 * SwitchLambda that must produce a File.
 */
package app.runtime

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.graphics.vector.VectorPainter
import app.collection.MutableObjectList
import app.collection.ObjectMap
import app.containers.Collector
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import app.drawable.DrawableCallback
import app.drawing.DrawingContext
import app.drawing.DrawingHost
import app.flow.ContinuationUtils
import app.flow.LazyValue
import app.geometry.PackedPoint
import app.input.InputHost
import app.interaction.Bounds
import app.interaction.BoundsKey
import app.interaction.BoundsRect
import app.interaction.CallbackHolder
import app.interaction.NodeHolder
import app.interaction.PositionState
import app.interaction.ScrollHost
import app.lambdas.FileCache
import app.markup.ReplayEvent
import app.node.ModifierLocalAccess
import app.node.OwnerAccess
import app.observe.MutableObserverSet
import app.observe.SnapshotEntry
import app.pointer.PointerState
import app.popup.PopupHost
import app.replay.ReplayEventSource
import app.state.CompositeKey
import app.state.EntryList
import app.state.KeyEntry
import app.state.ProfileViewModel
import app.state.Recomposer
import app.state.RecomposerState
import app.tags.ReplayTags
import app.text.CoroutineContextHolder
import app.text.TextLayoutState
import app.tracking.TrackerUtils
import app.viewmodel.lambdas.ComposeHost
import app.ui.NodeLambdas
import app.ui.lambda.FrameState
import app.ui.lambda.ResolvedFont
import app.unit.Density
import app.values.ComposeScope
import com.google.accompanist.drawablepainter.DrawablePainter
import io.sentry.T1_2
import io.sentry.android.replay.video.d_2
import io.sentry.android.sqlite.b_2
import java.io.File

/**
 * kind selects the branch in invoke; any value other than 0 through 28 falls to the final branch.
 */
class SwitchLambda(val target: Any?, val kind: Int) : Function0<Any?> {

    /**
     * The argument order differs from the primary constructor and extra is dropped, so only target
     * and kind reach invoke.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    /**
     * Wraps a function so invoke runs it through kind 22, which discards its result and returns
     * Unit.
     */
    constructor(function: Function0<*>) : this(function, 22)

    override fun invoke(): Any? = when (kind) {
        0 -> DrawableCallback(target as DrawablePainter, 1)
        1 -> {
            ProfileViewModel.refresh(target as ProfileViewModel, null, null)
            Unit
        }
        2 -> {
            val entries = (target as EntryList).entries
            // Sized to the entry count; each key ends up mapped either to a single entry or to a
            // MutableObjectList of every entry sharing that key.
            val map = ObjectMap(entries.size)
            for (i in 0 until entries.size) {
                val entry = entries[i] as KeyEntry
                var value: Any = entry
                // An entry with a null key is keyed by its hash alone, otherwise by the hash
                // paired with the key.
                val key: Any = entry.key?.let { CompositeKey(entry.hash, it) } ?: entry.hash

                // A negative index means the key is new and marks its free slot
                val index = map.findInsertIndex(key)
                val isNew = index < 0
                val oldValue = if (isNew) null else map.values[index]
                if (oldValue != null) {
                    // A second entry for a key turns the lone value into a two-element list, and
                    // later entries are appended, so three entries with one key end as [e1, e2,
                    // e3].
                    value = if (oldValue is MutableObjectList<*>) {
                        (oldValue as MutableObjectList<Any?>).add(entry)
                        oldValue
                    } else {
                        val objectList = MutableObjectList<Any?>(2)
                        objectList.add(oldValue)
                        objectList.add(entry)
                        objectList
                    }
                }
                if (isNew) {
                    // Recovers the free slot from the negative index, for example -3.inv() is 2.
                    val slot = index.inv()
                    map.keys[slot] = key
                    map.values[slot] = value
                } else {
                    map.values[index] = value
                }
            }
            Collector(map)
        }

        3 -> {
            val rc = target as Recomposer

            // The state is derived while holding stateLock, but the continuation is resumed only
            // after the lock is released.
            val awaitContinuation = synchronized(rc.stateLock) {
                val currentState = rc.deriveState()

                // Once the state is ShuttingDown or lower, a cancellation exception carrying
                // closeCause is thrown instead of resuming anything.
                if ((rc.state.value as RecomposerState) <= RecomposerState.ShuttingDown) {
                    throw CoroutineBuilders.cancelledException(
                        "Recomposer shutdown; frame clock awaiter will never resume", rc.closeCause
                    )
                }
                currentState
            }
            // A null continuation means nothing is waiting, and the call just returns Unit.
            awaitContinuation?.resumeWith(Result.success(Unit))
            Unit
        }

        4 -> {
            val file = target as File
            // Evicts the file's entry, keyed by its absolute path, while holding the cache lock.
            synchronized(FileCache.lock) {
                FileCache.cache.remove(file.absolutePath)
            }
            Unit
        }

        5 -> ((target as ViewHost).view as View).context.getSystemService("input_method") as InputMethodManager
        6 -> BaseInputConnection((target as InputHost).view, false)
        // Runs the function and returns its result, unlike kind 22, which returns Unit.
        7 -> (target as () -> Any?)()
        // Builds the path under the application context's files directory, so it does not depend
        // on which Context was passed.
        8 -> File((target as Context).applicationContext.filesDir, "datastore/revolt_kv.preferences_pb")
        9 -> {
            // Gets the file from another SwitchLambda and rejects it unless its extension is
            // exactly preferences_pb, so a.preferences_pb passes and a.pb throws
            // IllegalStateException.
            val file = (target as SwitchLambda).invoke() as File

            if (file.extension != "preferences_pb") {
                error("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
            }
            file.absoluteFile
        }

        10 -> {
            target as PointerState
            val packedValue = target.position.value as PackedPoint

            // 9205357640488583168L packs two NaN coordinates
            if (packedValue.packed != 9205357640488583168L && !PackedPoint.isUnspecified(packedValue.packed)) {
                target.converter.convert(packedValue.packed)
            } else {
                null
            }
        }

        11 -> {
            target as ComposeScope
            val valueProvider = target.provider
            // Throws IllegalArgumentException while value is still null.
            val value = requireNotNull(target.value) { "Value should be initialized" }
            valueProvider.provide(target, value)
        }

        12 -> {
            val mutableObserverSet = target as MutableObserverSet
            // Repeats the whole pass while hasPending returns true, so changes recorded during the
            // callbacks are delivered before invoke returns.
            do {
                synchronized(mutableObserverSet.lock) {
                    // The notifying flag stops a second pass from starting while one is running,
                    // and the finally block clears it even when a callback throws.
                    if (!mutableObserverSet.notifying) {
                        mutableObserverSet.notifying = true
                        try {
                            val entriesArray = mutableObserverSet.entries.content
                            val size = mutableObserverSet.entries.size
                            for (i in 0 until size) {
                                val entry = entriesArray[i] as SnapshotEntry
                                val scope = entry.changes
                                val callback = entry.callback

                                val hashes = scope.elements
                                val groups = scope.metadata
                                val numGroups = groups.size - 2

                                // Walk the metadata groups and visit every occupied slot
                                var groupIndex = 0
                                while (groupIndex <= numGroups) {
                                    val metadata = groups[groupIndex]
                                    // A group that fails this bit test is skipped without scanning
                                    // any of its slots.
                                    if (metadata.inv() shl 7 and metadata and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                        // Every group but the last scans 8 slots; when groupIndex
                                        // equals numGroups, 0.inv() ushr 31 is 1, so the last
                                        // group scans 7.
                                        val slotsCount = 8 - (((groupIndex - numGroups).inv() ushr 31))

                                        var meta = metadata
                                        var slotIndex = 0
                                        while (slotIndex < slotsCount) {
                                            // A slot whose low byte is below 128 is passed to the
                                            // callback, and shifting by 8 brings the next slot's
                                            // byte into the low position.
                                            if (meta and 255L < 128L) {
                                                val slotOffset = (groupIndex shl 3) + slotIndex
                                                val keyHash = hashes[slotOffset]

                                                callback(keyHash)
                                            }
                                            slotIndex++
                                            meta = meta shr 8
                                        }
                                        // Only the last group has fewer than 8 slots, so this ends
                                        // the walk after that group.
                                        if (slotsCount != 8) break
                                    }
                                    if (groupIndex == numGroups) break
                                    groupIndex++
                                }
                                // Each entry's changes are cleared after its callbacks, so a
                                // repeated pass delivers only newer ones.
                                scope.clear()
                            }
                        } finally {
                            mutableObserverSet.notifying = false
                        }
                    }
                }
            } while (MutableObserverSet.hasPending(mutableObserverSet))

            Unit
        }

        // True only when a layout is found, that layout is attached, and a popup content size is
        // known.
        13 -> (target as PopupHost).let { holder -> PopupHost.findLayout(holder)?.isAttached() == true && holder.popupContentSize != null }
        14 -> {
            target as DrawingHost
            var context = target.drawingContext
            // The context is created and stored on first use, so later calls reuse the same
            // instance.
            if (context == null) {
                context = DrawingContext()
                target.drawingContext = context
            }
            // A missing graphics context is taken from the owner, and the context is reset before
            // it is attached.
            if (context.graphicsContext == null) {
                val owner = OwnerAccess.owner(target)
                val graphicsCtx = owner.graphicsContext
                context.reset()
                context.graphicsContext = graphicsCtx
            }
            context
        }

        15 -> {
            (target as ComposeHost).release()
            Unit
        }

        16 -> CoroutineContextHolder.from((target as CoroutineScope).coroutineContext)
        17 -> {
            target as TextLayoutState

            val stateSnapshot = target.snapshot
            // Falls back to 0 when there is no snapshot.
            target.lastSize = if (stateSnapshot != null) (stateSnapshot.sizeState.value as Number).toLong() else 0L
            Unit
        }

        18 -> {
            val scrollHost = target as ScrollHost
            // The end callback always runs, and the branch then reports true.
            val func = scrollHost.onScrollEnd
            func()

            true
        }

        19 -> {
            val holder = target as CallbackHolder
            val func = holder.callback

            // A null callback is skipped, but true is still returned.
            func?.invoke()
            true
        }

        20 -> NodeLambdas.resolve((target as NodeHolder).node)

        21 -> {
            target as PositionState

            // Both bounds and boundsRect are rewritten on every call and become null when nothing
            // is provided for the key.
            val boundsObject = ModifierLocalAccess.read(target, BoundsKey.key)
            val bounds = boundsObject as Bounds?
            target.bounds = bounds
            val boundsRect = if (bounds != null) {
                BoundsRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
            } else null
            target.boundsRect = boundsRect
            Unit
        }

        22 -> {
            val func = target as () -> Any?
            func()

            Unit
        }

        23 -> (target as Density).convert(125)
        24 -> ContinuationUtils.resolve((target as LazyValue).get()) as ResolvedFont?
        25 -> (target as FrameState).current
        26 -> {
            target as VectorPainter

            val localInterp = target.X
            val frameCounterObject = target.L
            // The counter advances by one only when X equals its current value; otherwise it is
            // left unchanged.
            val advancedValue = if (localInterp == frameCounterObject.get()) {
                frameCounterObject.get() + 1
            } else null
            if (advancedValue != null) {
                frameCounterObject.set(advancedValue)
            }
            Unit
        }

        27 -> {
            val replayEventSource = target as ReplayEventSource
            val events = replayEventSource.events
            // An event counts only when it carries the replay tag and also passes
            // TrackerUtils.matches.
            val transform: (Any?) -> Boolean = { event ->
                (event as ReplayEvent).tag == ReplayTags.TAG && TrackerUtils.matches(event)
            }

            // The source itself is checked first, and the event list is scanned only if that check
            // fails.
            TrackerUtils.matches(replayEventSource) || events.any(transform)
        }

        28 -> {
            target as d_2

            val config = target.b
            val options = target.a

            // Starts from the configured bit rate, which is replaced by the clamped value when the
            // encoder's range excludes it; a request above the upper bound becomes that bound.
            var configObj = config.e
            try {
                val codecInfo = target.d.codecInfo.getCapabilitiesForType("video/avc")
                val videoCaps = codecInfo.videoCapabilities

                val inRange = videoCaps.bitrateRange.contains(configObj)

                if (!inRange) {
                    options.logger.x(
                        T1_2.DEBUG,
                        "Encoder doesn't support the provided bitRate: $configObj, the value will be clamped to the closest one"
                    )
                    configObj = videoCaps.bitrateRange.clamp(configObj)
                }
            } catch (e: Throwable) {
                // If the capabilities lookup throws, the error is logged and the configured bit
                // rate is kept unchanged.
                options.logger.p(T1_2.DEBUG, "Could not retrieve MediaCodec info", e)
            }


            fun mediaFormat(mimeTypes: String, bitRate: Int = configObj): MediaFormat {
                // config.b and config.c are passed as width and height, the input color format is
                // a Surface, and config.d is the frame rate.
                val format = MediaFormat.createVideoFormat(mimeTypes, config.b, config.c)
                format.setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                )
                format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
                format.setFloat(
                    MediaFormat.KEY_FRAME_RATE,
                    config.d
                )
                // Requests a key frame every 6 seconds.
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 6)

                return format
            }
            mediaFormat("video/avc")
        }

        else -> (target as b_2).c.count
    }
}
