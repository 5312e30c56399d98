/*
 * Packs several unrelated jobs into one class: camera session forwarding, insets bounds, zoom
 * state, a reflective extension factory, and converter and serializer caches. Each constructor
 * fixes mode and stores objects of its own kind in first and second. Each method casts first and
 * second to the types its own constructor stored, so callers must only use the methods that match
 * how the instance was built. The cache methods hold shared mutable state and guard it with locks
 * or concurrent maps.
 */
package compat

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.view.WindowInsetsAnimation
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import app.json.support.JsonSupport
import callbacks.CallbackWrapper
import converters.CachedConverter
import converters.JsonConverter
import executors.Executor
import extractors.Extractor
import insets.InsetsCompat
import io.sentry.android.replay.capture.ExtensionConstructorSupplier
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import quirks.CameraQuirks
import serialcore.TypeSpec
import serialinternal.CachedSerializer
import serialinternal.ClassRegistry
import typekeys.TypeKey
import types.ConverterContext
import types.ConverterRegistry
import zoom.ZoomableState

// The mode selects which of the combined roles an instance plays and how first and second are used.
open class DynamicHolder : JsonSupport {
    /**
     * Set by each constructor: 0 for a capture session, 2 for insets bounds, 3 for zoom, 4 for the
     * extension factory, 5 for the converter cache, and 6 or 7 for the serializer caches; the
     * general constructor accepts any value.
     */
    val mode: Int
    val first: Any?
    val second: Any?

    constructor(mode: Int, first: Any?, second: Any?) {
        this.mode = mode
        this.first = first
        this.second = second
    }

    /**
     * Mode 0: captureBurst and setRepeatingRequest forward to this session, using the handler kept
     * in handlerHolder.
     */
    constructor(session: CameraCaptureSession, handlerHolder: CameraHandlerHolder) {
        this.mode = 0
        this.first = session
        this.second = handlerHolder
    }

    /**
     * Mode 5: a TypeKey-keyed converter map with initial capacity 64, read only under the instance
     * lock, plus an empty AtomicReference.
     */
    constructor() {
        mode = 5
        first = HashMap<TypeKey, CachedConverter>(64)
        second = AtomicReference<Any?>()
    }

    constructor(mode: Int, compute: (KClass<*>) -> TypeSpec<*>?) {
        this.mode = mode
        // Mode 7 pairs the compute function with a ConcurrentHashMap; findRuntime reads a
        // ClassRegistry only when mode is 6.
        when (mode) {
            7 -> {
                first = compute
                second = ConcurrentHashMap<Class<*>, CachedSerializer>()
            }
            else -> {
                first = compute
                second = ClassRegistry<CachedSerializer>()
            }
        }
    }

    constructor(id: String) {
        mode = 3
        // Mode 3: the nullable cast lets first be null when the device quirk list has no such
        // entry.
        first = CameraQuirks.deviceQuirks.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        second = ZoomableState(id)
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        mode = 2
        // Mode 2: both bounds are converted up front, and toString prints them.
        first = InsetsCompat.toCompatInsets(bounds.lowerBound)
        second = InsetsCompat.toCompatInsets(bounds.upperBound)
    }

    constructor(supplier: ExtensionConstructorSupplier) {
        mode = 4
        first = supplier
        // The flag starts false and is set only when the constructor lookup throws
        // ClassNotFoundException.
        second = AtomicBoolean(false)
    }

    /**
     * Needs first to be a ConverterRegistry and second a ConverterContext; null is passed as
     * construct's first argument.
     */
    override fun createConverter(type: Type): JsonConverter =
        (first as ConverterRegistry).construct(null, type, second as ConverterContext)

    @Throws(CameraAccessException::class)
    fun captureBurst(
        list: ArrayList<CaptureRequest>,
        executor: Executor,
        callback: CameraCaptureSession.CaptureCallback,
    ): Int {
        // The session receives the wrapper pairing executor and callback; the returned Int is the
        // session's capture sequence id.
        val wrapper = CallbackWrapper(executor, callback)
        val handlerHolder = second as CameraHandlerHolder
        return (first as CameraCaptureSession).captureBurst(list, wrapper, handlerHolder.handler)
    }

    fun findRuntime(key: KClass<*>): TypeSpec<*>? {
        when (mode) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = (second as ClassRegistry<CachedSerializer>).get(key.java)
                @Suppress("UNCHECKED_CAST")
                val entry = holder.reference.get() ?: holder.getOrSet {
                    CachedSerializer((first as (KClass<*>) -> TypeSpec<*>?).invoke(key))
                }
                return entry.serializer
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val cache = second as ConcurrentHashMap<Class<*>, CachedSerializer>
                val javaClass = key.java
                // Two threads may both miss and both compute. putIfAbsent keeps whichever entry
                // was stored first and the other thread adopts it, so all callers share one
                // CachedSerializer per class.
                var entry = cache[javaClass]
                if (entry == null) {
                    @Suppress("UNCHECKED_CAST")
                    entry = CachedSerializer((first as (KClass<*>) -> TypeSpec<*>?).invoke(key))
                    val previous = cache.putIfAbsent(javaClass, entry)
                    if (previous != null) {
                        entry = previous
                    }
                }
                return entry.serializer
            }
        }
    }

    fun createExtractor(vararg args: Any?): Extractor? {
        val failed = second as AtomicBoolean
        // Locking on the flag lets only one thread ask the supplier at a time. Once the flag is
        // set, every later call returns null without asking again.
        val constructor: Constructor<*>? = synchronized(failed) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as ExtensionConstructorSupplier).getConstructor()
                } catch (e: ClassNotFoundException) {
                    // The extension is not available; remember it and stop trying
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    // Any other failure leaves the flag false, so the next call retries the
                    // lookup.
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        // A missing extension yields null here instead of an exception.
        if (constructor == null) {
            return null
        }
        try {
            // The arguments are spread into the reflective constructor; any failure there surfaces
            // as IllegalStateException.
            return constructor.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    @Throws(CameraAccessException::class)
    fun setRepeatingRequest(
        request: CaptureRequest,
        executor: Executor,
        callback: CameraCaptureSession.CaptureCallback,
    ): Int {
        // Same forwarding as captureBurst, but for a single repeating request.
        val wrapper = CallbackWrapper(executor, callback)
        val handlerHolder = second as CameraHandlerHolder
        return (first as CameraCaptureSession).setRepeatingRequest(request, wrapper, handlerHolder.handler)
    }

    fun findByClass(clazz: Class<*>): CachedConverter? {
        // This lock and the one in findByType are the same instance lock, so the two lookups never
        // overlap on the shared map.
        synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            return (first as HashMap<TypeKey, CachedConverter>)[TypeKey(clazz, false)]
        }
    }

    fun findByType(converter: JsonConverter): CachedConverter? {
        synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            return (first as HashMap<TypeKey, CachedConverter>)[TypeKey(converter)]
        }
    }

    override fun toString(): String {
        // Only mode 2 formats its fields; every other mode falls back to the default object
        // string.
        return when (mode) {
            2 -> "Bounds{lower=$first upper=$second}"
            else -> super.toString()
        }
    }
}
