/*
 * Keeps the suspended state of Steps.stepTwo (ten saved slots, the resume value and a state label)
 * and re-enters stepTwo with itself when resumed.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class StepTwoContinuation public constructor(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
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
		// Only the sign bit changes, so label 3 becomes Int.MIN_VALUE + 3 and the low bits still
		// read 3.
		this.label = label or Int.MIN_VALUE
		// This object is passed with three null arguments, so its saved fields and result carry
		// the state across the suspension.
		return steps.Steps.stepTwo(null, null, null, this)
	}
}
