/*
 * Wraps an ObserverCallback as a LiveData Observer and forwards each changed value to it. Equality
 * and hashing both follow the wrapped callback, so two adapters around the same callback compare
 * equal.
 */
package callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts an [ObserverCallback] to the [Observer] interface. */
class ObserverAdapter(@JvmField val function: ObserverCallback) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter counts as equal when its delegate equals
        // this callback, not only another ObserverAdapter.
        if (other is Observer<*> && other is FunctionAdapter) {
            val functionDelegate = other.getFunctionDelegate()
            return function == functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes like the callback so that equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
