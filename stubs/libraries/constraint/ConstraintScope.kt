// Stands in for ConstraintLayout's scope (constraintlayout-compose's ConstraintLayoutScope) under an invented name, as
// compiled layout code reads it: clearing its helpers resets the scope for a pass, refs come from the real scope, and
// constrainAs places a child by a reference and a block of constraints.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package constraint

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import holder.RefsHolder

class ConstraintScope(val real: ConstraintLayoutScope) {
    val state = State()
    var helperCount = 0
    var refsHolder: RefsHolder? = null

    inner class State {
        val helpers = Helpers()
    }

    inner class Helpers {
        fun clear() = real.reset()
    }

    fun createRef(): ConstrainedLayoutReference = real.createRef()

    companion object {
        private val plain = ConstraintLayoutScope()

        @JvmStatic
        fun constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, block: (Any?) -> Unit): Modifier =
            with(plain) { modifier.constrainAs(ref) { block(this) } }
    }
}

