/*
 * Wraps response observation and drives a lock-guarded frame loop around an L0_2 owner.
 * observeResponse gives a handler either the response itself or a second copy of its split
 * content, then passes a response on through context.a.d. frameLoop suspends until the owner
 * reports work, runs the clock with K0_2, then empties the owner's maps under owner.b. releaseAll
 * and drainPending do their clearing under that same lock.
 */
package app.sync

import Ca.l_2
import Da.a_2
import F0.K0_2
import F0.L0_2
import F0.c0_2
import F0.g0_2
import F0.y_2
import Ia.c_2
import V.S_2
import V.X_2
import V.Y_2
import V.m0_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.brand.A5_2
import app.brand.h7_2

/**
 * Passes each response on to [responseHandler] and then lets the pipeline proceed.
 * Unless the response is already in the state checked by `za.t_2.b`, its content is split so
 * the handler reads its own copy in [plugin]'s scope while the pipeline goes on with the other.
 */
fun observeResponse(
    filter: ((Any?) -> Boolean)?,
    plugin: Aa.b_2,
    responseHandler: suspend (c_2) -> Unit,
): suspend (a_2, c_2) -> Unit = observe@{ context, response ->
    if (filter != null && !filter(response.K())) {
        // A rejected response returns here, so neither the handler nor context.a.d is called for
        // it.
        return@observe
    }
    if (!za.t_2.b(response)) {
        // The response body is split into two streams, so the handler and the pipeline each
        // consume their own copy.
        val (loggingContent, responseContent) = h7_2.b(response.b(), response)
        val newResponse = A5_2.c(response.K(), l_2(responseContent, 1)).d()
        val sideResponse = A5_2.c(response.K(), l_2(loggingContent, 1)).d()
        val scope = plugin.a
        // The handler runs with the caller's context element keyed by mb.b_2.v when one is
        // present, and with an empty context otherwise.
        val observerContext = coroutineContext[mb.b_2.v] ?: EmptyCoroutineContext
        // The handler is launched in plugin.a's scope and is not awaited, so the pipeline proceeds
        // while it reads the side copy.
        scope.launch(observerContext) { responseHandler(sideResponse) }
        context.a.d(newResponse)
        return@observe
    }
    val observerContext = coroutineContext[mb.b_2.v] ?: EmptyCoroutineContext
    withContext(observerContext) { responseHandler(response) }
    context.a.d(response)
}

/**
 * Endless loop driven by [owner]: waits until it reports work, runs a frame on the clock,
 * then clears the tracked maps under the lock.
 */
fun frameLoop(owner: L0_2): suspend CoroutineScope.(c0_2) -> Unit = { clock ->
    val releasing = ArrayList<Any?>()
    val toRecompose = ArrayList<Any?>()
    val toInsert = ArrayList<Any?>()
    m0_2.a
    val frameSet = Y_2()
    val doneSet = Y_2()
    val changedSet = Y_2()
    val changedView: Set<*> = H0.h_2(changedSet)
    val seenSet = Y_2()
    while (true) {
        // Acquires and releases the lock once before waiting.
        synchronized(owner.b) { }
        if (!owner.w()) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val resumeNow = synchronized(owner.b) {
                    if (owner.w()) {
                        continuation
                    } else {
                        // Otherwise the continuation is stored in owner.q and the coroutine stays
                        // suspended.
                        owner.q = continuation
                        null
                    }
                }
                // Resuming happens after the lock is released.
                resumeNow?.resume(Unit)
            }
        }
        // When r reports false, the loop goes back to waiting without running a frame.
        if (!L0_2.r(owner)) {
            continue
        }
        clock.L(K0_2(owner, changedSet, seenSet, releasing, toRecompose, frameSet, toInsert, doneSet, changedView))
        val discarded = synchronized(owner.b) {
            val values = owner.k
            // The clearing runs only when owner.k has entries; otherwise the shared value V.g0_2.b
            // is used.
            if (values.e != 0) {
                val keys = H0.a_2.b(values)
                owner.k.f()
                val scopes = owner.l
                (scopes.v as X_2).f()
                (scopes.w as X_2).f()
                owner.n.f()
                val entries = S_2(keys.b)
                val keyArray = keys.a
                val keyCount = keys.b
                for (i in 0 until keyCount) {
                    val key = keyArray[i] as g0_2
                    // Each key taken from k is paired with what m.d returns for it before m is
                    // cleared.
                    entries.g(key to owner.m.d(key))
                }
                owner.m.f()
                entries
            } else {
                V.g0_2.b
            }
        }
        val items = discarded.a
        val itemCount = discarded.b
        for (i in 0 until itemCount) {
            // The discarded entries are unpacked but not otherwise used.
            val (key, state) = items[i] as Pair<g0_2, F0.f0_2>
        }
    }
}

/** Visits every occupied slot of the set, reading its packed metadata eight slots per word. */
private inline fun Y_2.forEachElement(action: (Any?) -> Unit) {
    val elements = b
    val metadata = a
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // When the mask test fails, the whole word of eight slots is skipped without a
            // per-byte check.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // For every word but the last, i minus lastIndex is negative, so the shift gives 0
                // and count is 8. On the last word the difference is 0, inv is -1, the shift gives
                // 1 and count is 7.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // A low byte below 128 marks an occupied slot. Shifting right by 8 brings the
                    // next slot's byte down.
                    if ((slot and 0xffL) < 128L) {
                        action(elements[(i shl 3) + j])
                    }
                    slot = slot shr 8
                }
                if (count != 8) {
                    break
                }
            }
            if (i == lastIndex) {
                break
            }
            i++
        }
    }
}

/**
 * Every list and set is emptied while holding value.b. Items from toInsert and from the first and
 * last sets get d() and are passed to value.C. Dependency items get only j(), and the active set
 * is just cleared.
 */
fun releaseAll(
    value: L0_2,
    releasing: MutableList<*>,
    toRecompose: MutableList<*>,
    toInsert: MutableList<*>,
    toDerivedStateCollections: Y_2,
    toDerivedStateDeps: Y_2,
    toDerivedStateActive: Y_2,
    toDerivedStateDepsDeactivated: Y_2,
) {
    synchronized(value.b, {
        releasing.clear()
        toRecompose.clear()
        for (abandoning in toInsert) {
            (abandoning as y_2).d()
            value.C(abandoning)
        }
        toInsert.clear()
        // Each set is visited before its e() call, because clearing first would leave nothing to
        // visit.
        toDerivedStateCollections.forEachElement(fun(it: Any?) {
            (it as y_2).d()
            value.C(it)
        })
        toDerivedStateCollections.e()
        toDerivedStateDeps.forEachElement(fun(it: Any?) {
            (it as y_2).j()
        })
        toDerivedStateDeps.e()
        toDerivedStateActive.e()
        toDerivedStateDepsDeactivated.forEachElement(fun(it: Any?) {
            (it as y_2).d()
            value.C(it)
        })
        toDerivedStateDepsDeactivated.e()
    })
}

fun drainPending(pending: MutableList<g0_2>, value: L0_2) {
    // Clearing first leaves pending with only what was in value.j.
    pending.clear()
    // Copying and clearing value.j under one lock keeps other holders of value.b from changing it
    // between the two steps.
    synchronized(value.b, {
        for (element: g0_2 in value.j) {
            pending.add(element)
        }
        value.j.clear()
    })
}
