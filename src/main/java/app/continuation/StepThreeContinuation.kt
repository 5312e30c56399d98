/*
 * Keeps the suspended state of Steps.stepThree (ten saved slots, the resume value and a state
 * label) and re-enters stepThree with itself when resumed.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class StepThreeContinuation public constructor(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	public var savedA: Any? = null

	public var savedV: Any? = null

	public var savedW: Any? = null

	public var savedX: Any? = null

	public var savedY: Any? = null

	public var savedZ: Any? = null

	public var savedC: Any? = null

	public var savedL: Any? = null

	public var savedM: Any? = null

	public var savedH: Any? = null

	public var result: Any? = null

	public var label: Int = 0

	// Stores the resume value, flags the state machine as resumed and re-enters it.
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// The OR sets only the sign bit and leaves the state number intact, so label 1 becomes
		// Int.MIN_VALUE + 1.
		this.label = label or Int.MIN_VALUE
		// The leading three arguments are null, so the saved fields and result here are what the
		// call has to work with.
		return steps.Steps.stepThree(null, null, null, this)
	}
}
