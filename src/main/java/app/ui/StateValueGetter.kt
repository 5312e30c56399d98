package app.ui

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * Reads [stateSource] and returns its value in the form selected by [kind]:
 * a float, whether that float is positive, the entries shown by the
 * "composable" navigator, or a boolean.
 */
class StateValueGetter(val stateSource: State<*>, val kind: Int) : Function0<Any?> {
    /**
     * Any kind outside 0–6 falls through to the Boolean cast. A value of an unexpected type for
     * its kind throws ClassCastException.
     */
    override fun invoke(): Any {
        when (kind) {
            0, 1, 2, 5 -> return (stateSource.value as Number).toFloat()
            3, 4 -> return (stateSource.value as Number).toFloat() > 0f
            // Filtering keeps the original back-stack order.
            6 -> return (stateSource.value as List<*>).filter {
                (it as NavBackStackEntry).destination.navigatorName == "composable"
            }
            else -> return stateSource.value as Boolean
        }
    }
}
