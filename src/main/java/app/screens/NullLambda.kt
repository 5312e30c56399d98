/*
 * Provides a one-argument function that ignores its input and returns null, shared through
 * INSTANCE.
 */
package app.screens

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullLambda(1)
    }
}
