package app.call

import androidx.compose.runtime.MutableState
import app.audio.AudioRoute
import B1.Z_2
import W5.G_2
import W5.J_2
import W5.L_2

/** Merged state lambdas. Most actions store the argument in [state];
 *  actions 4 and 6 return [G_2.a] applied to the argument and the
 *  current value of [state]. */
class ValueSetter(
    private val state: MutableState<*>,
    private val action: Int,
) : Function1<Any?, Any?> {
    /** The [G_2] argument is not used. */
    constructor(owner: G_2, state: MutableState<*>, action: Int) : this(state, action)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(ann: Any?): Any? {
        // The cast is needed because state is star-projected; an argument of another type fails
        // the cast.
        val target = state as MutableState<Any?>
        when (action) {
            0 -> target.value = ann as Boolean
            1 -> target.value = ann as String
            2 -> target.value = ann as String
            // Only this action accepts null; the other storing actions reject it.
            3 -> target.value = ann as AudioRoute?
            4 -> return G_2.a(ann as J_2, target.value as L_2)
            5 -> target.value = ann as String
            6 -> return G_2.a(ann as J_2, target.value as L_2)
            7 -> target.value = ann as String
            else -> target.value = ann as Z_2
        }
        // Storing actions return Unit; only actions 4 and 6 return a computed value.
        return Unit
    }
}
