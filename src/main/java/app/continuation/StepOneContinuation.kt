/*
 * Keeps the suspended state of Steps.stepOne (ten saved slots, the resume value and a state label)
 * and re-enters stepOne with itself when resumed.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class StepOneContinuation public constructor(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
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
		// Setting only the sign bit keeps the state number in the low bits, so label 2 becomes
		// Int.MIN_VALUE + 2.
		this.label = label or Int.MIN_VALUE
		// Only this object carries state into the call, because the three other arguments are
		// null.
		return steps.Steps.stepOne(null, null, null, this)
	}
}
