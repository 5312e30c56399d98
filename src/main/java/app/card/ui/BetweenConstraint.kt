package app.card.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Kind 0: a place in the row of [row], ending where [column] ends (the ID card's box label, level with its first one). */
class BetweenConstraint(val kind: Int, val row: ConstrainedLayoutReference, val column: ConstrainedLayoutReference) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        scope as ConstrainScope
        scope.top.linkTo(row.top)
        scope.end.linkTo(column.end)
    }
}
