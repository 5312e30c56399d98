/*
 * Resumes a SuspendTask: each resume stores the result, sets the top bit of resumeLabel and calls
 * owner.run with itself.
 */
package app.ui

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SheetContinuation(
    val owner: SuspendTask,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var input: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        input = result
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return owner.run(this)
    }
}
