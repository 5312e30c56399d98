/*
 * Keeps six argument slots and one local slot for SocialRequests.blockUser across a suspension.
 * invokeSuspend saves the outcome and calls blockUser again with null and this frame as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav.continuation

import app.brand.SocialRequests
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ThirdStepContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null
    var savedArg5: Any? = null
    var savedArg6: Any? = null
    var savedLocal1: Any? = null
    var resultState: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and preserves the lower bits of resultState.
        resultState = resultState or Int.MIN_VALUE
        return SocialRequests.blockUser(null, this)
    }
}
