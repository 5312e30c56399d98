/*
 * Subclasses the standard library's internal ContinuationImpl, which the file-level suppression
 * makes reachable, so that TransformGestures.detect can keep its primitive and object locals in
 * named fields between suspension points. Each resumption records the result and re-enters detect
 * with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import app.brand.TransformGestures
import F0.k1_2
import gb.k
import k1.I_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of TransformGestures.detect between resumptions.
class DragStateContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var savedLong: Long = 0
    var savedInt: Int = 0
    var savedFloat: Float = 0.0f
    var savedSecondFloat: Float = 0.0f
    var savedSecondInt: Int = 0
    var savedThirdInt: Int = 0
    var label: Int = 0
    /**
     * This stays Result.success(null) until invokeSuspend stores the first real result.
     */
    var result: Result<Any?> = Result.success(null)
    var level: I_2? = null
    var mode: k1_2? = null
    var dispatch: k? = null
    var handler: Function1<Any?, Unit>? = null
    var temp: l1.e_2? = null
    var velocityF: Float = 0.0f

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as a resumption of the suspended detection
        label = label or Int.MIN_VALUE
        return TransformGestures.detect(null, null, null, null, null, this)
    }
}
