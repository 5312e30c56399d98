package app.call

import androidx.constraintlayout.compose.ConstrainScope

/** `constrainAs` blocks linking an element to two edges of its parent:
 *  0 top and start, 1 top and end, otherwise bottom and start. */
class ConstraintSetter(private val action: Int) : Function1<ConstrainScope, Unit> {
    /**
     * Each branch links one vertical and one horizontal edge; every action except 0 and 1 gives
     * bottom-start.
     */
    override fun invoke(sc: ConstrainScope) {
        when (action) {
            0 -> { sc.top.linkTo(sc.parent.top); sc.start.linkTo(sc.parent.start) }
            1 -> { sc.top.linkTo(sc.parent.top); sc.end.linkTo(sc.parent.end) }
            else -> { sc.bottom.linkTo(sc.parent.bottom); sc.start.linkTo(sc.parent.start) }
        }
    }
    /**
     * These instances hold no per-call state, so one of each can be shared.
     */
    companion object {
        @JvmField val startConstraint: ConstraintSetter = ConstraintSetter(0)
        @JvmField val endConstraint: ConstraintSetter = ConstraintSetter(1)
        @JvmField val bottomConstraint: ConstraintSetter = ConstraintSetter(2)
    }
}
