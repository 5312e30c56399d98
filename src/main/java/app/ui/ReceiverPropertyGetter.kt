/*
 * A bound, zero-argument property reference whose get reads its receiver according to kind. Most
 * kinds return a Compose State's value, kind 4 resolves a ModifierFactory's source, and kind 6
 * returns the receiver's simple class name.
 */
package app.ui

import androidx.compose.runtime.State
import app.loading.ModifierFactory
import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverPropertyGetter(
    flags: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    val kind: Int,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as State<*>).value
            1 -> (receiver as State<*>).value
            2 -> (receiver as State<*>).value
            3 -> (receiver as State<*>).value
            4 -> (receiver as ModifierFactory).source.resolve()
            5 -> (receiver as State<*>).value
            // A null receiver makes this kind throw.
            6 -> receiver!!.javaClass.simpleName
            7 -> (receiver as State<*>).value
            else -> (receiver as State<*>).value
        }
    }
}
