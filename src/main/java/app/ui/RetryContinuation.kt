/*
 * Continuation for a suspending call on W6_2. receiver, lock and result are kept across a
 * suspension. On resume it stores the result, sets the top bit of label while keeping its lower
 * bits, and calls owner.a again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import A0.U6
import A0.W6_2
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation(
    @JvmField val owner: W6_2,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField var receiver: U6? = null

    @JvmField var lock: nb.a_2? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.a(null, this)
    }
}
