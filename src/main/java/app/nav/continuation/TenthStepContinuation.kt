/*
 * Carries six argument slots and two local slots for SelfUserSource.deleteSelf between
 * suspensions. On resumption invokeSuspend stores the outcome in result and calls deleteSelf
 * again, passing null and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav.continuation

import app.brand.SelfUserSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TenthStepContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null
    var savedArg5: Any? = null
    var savedArg6: Any? = null
    var savedLocal1: Any? = null
    var savedLocal2: Any? = null
    var resultState: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit of resultState is changed by this OR.
        resultState = resultState or Int.MIN_VALUE
        return SelfUserSource.deleteSelf(null, this)
    }
}
