/*
 * Holds six argument slots and one local slot for SelfUserSource.refreshSelf while it is
 * suspended. The file-level suppression lets the class extend ContinuationImpl, which the standard
 * library declares internal. invokeSuspend re-enters refreshSelf with this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav.continuation

import app.brand.SelfUserSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EighthStepContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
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
        // ORing with Int.MIN_VALUE sets only the sign bit, so the lower bits of resultState keep
        // their value.
        resultState = resultState or Int.MIN_VALUE
        return SelfUserSource.refreshSelf(this)
    }
}
