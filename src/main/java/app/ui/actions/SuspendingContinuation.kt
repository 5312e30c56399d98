/*
 * Holds a continuation whose invokeSuspend records the resumed result, sets the sign bit of
 * stateMachine, and re-enters Actions.saveToFile with null arguments and this object. None of the
 * other fields is read or written inside this class.
 */
package app.ui.actions

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import androidx.compose.runtime.MutableState

class SuspendingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var result: Any? = null
    var stateMachine: Int = 0
    var appContext: Context? = null
    var stateMachine2: Any? = null
    var stateMachine3: MutableState<Any?>? = null
    var stateMachine4: Any? = null
    var stateMachine5: Any? = null
    var stateMachine6: File? = null
    
    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // OR keeps the lower bits: 2 becomes Int.MIN_VALUE + 2, so both the flag and the earlier
        // value stay recoverable.
        stateMachine = stateMachine or Int.MIN_VALUE
        return Actions.saveToFile(null, null, null, this)
    }
}
