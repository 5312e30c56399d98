package app.card.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A place on a card beside another's ([ref]): 0 under it, at the card's end (the ID card's box under its label); 1 to
 * 7 above it, at its start (each field of the ID card above the next, the last above the photo); 8 under it and 9
 * above it, centred (the issued card's name under its title, its avatar above the handle).
 */
class LinkConstraint(val ref: ConstrainedLayoutReference, val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        scope as ConstrainScope
        when (kind) {
            0 -> {
                scope.top.linkTo(ref.bottom, 4.dp)
                scope.end.linkTo(scope.parent.end)
            }
            8 -> {
                scope.top.linkTo(ref.bottom, 8.dp)
                scope.centerHorizontallyTo(scope.parent)
            }
            9 -> {
                scope.bottom.linkTo(ref.top, 16.dp)
                scope.centerHorizontallyTo(scope.parent)
            }
            else -> {
                scope.bottom.linkTo(ref.top, 2.dp)
                scope.start.linkTo(ref.start)
            }
        }
    }
}
