package app.attachments

import androidx.compose.runtime.MutableState

/**
 * Variants 1, 2 and any other non-zero value behave the same. Whichever slot does not get the
 * string is set to true.
 */
class StateUpdateLambda(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val variant: Int
) : (String) -> Unit {
    // Variant 0 stores the value in [second]; all other variants store it in [first]
    override fun invoke(value: String) {
        when (variant) {
            0 -> { first.value = true; second.value = value }
            1 -> { first.value = value; second.value = true }
            2 -> { first.value = value; second.value = true }
            else -> { first.value = value; second.value = true }
        }
    }
}
