/*
 * Holds one untyped local, a Cache reference and a key string for SelfUserSource.fetchSelf while
 * it is suspended. invokeSuspend stores the outcome and calls fetchSelf again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav.continuation

import cache.Cache
import app.brand.SelfUserSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SeventhStepContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedLocal1: Any? = null
    var savedLocal2: Cache? = null
    var key: String? = null
    var resultState: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set and the lower bits stay intact.
        resultState = resultState or Int.MIN_VALUE
        return SelfUserSource.fetchSelf(null, this)
    }
}
