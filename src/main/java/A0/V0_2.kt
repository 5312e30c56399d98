package A0

import androidx.compose.ui.unit.IntSize

/** The app's lambdas of an int state; [kind] 20, the drawer sheet's: its measured width goes into the state. */
class V0_2(private val state: F0.o0_2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(size: Any?) = state.i((size as IntSize).width)
}
