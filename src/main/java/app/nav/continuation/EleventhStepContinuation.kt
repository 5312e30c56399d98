/*
 * Holds six argument slots and six local slots for SelfUserSource.syncSelf while it is suspended.
 * invokeSuspend records the outcome and calls syncSelf again, passing null for the five leading
 * parameters and this frame as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav.continuation

import app.brand.SelfUserSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EleventhStepContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null
    var savedArg5: Any? = null
    var savedArg6: Any? = null
    var savedLocal1: Any? = null
    var savedLocal2: Any? = null
    var savedLocal3: Any? = null
    var savedLocal4: Any? = null
    var savedLocal5: Any? = null
    var savedLocal6: Any? = null
    var resultState: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and leaves the lower bits of resultState untouched.
        resultState = resultState or Int.MIN_VALUE
        return SelfUserSource.syncSelf(null, null, null, null, null, this)
    }
}
