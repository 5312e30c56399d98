package app.card.ui

import androidx.constraintlayout.compose.ConstrainScope

/** The ID card's fixed places: its header at the top left, the photo at the bottom left, the host at the bottom right. */
object CardConstraints {
    val header: (ConstrainScope) -> Unit = {
        it.top.linkTo(it.parent.top)
        it.start.linkTo(it.parent.start)
    }
    val photo: (ConstrainScope) -> Unit = {
        it.bottom.linkTo(it.parent.bottom)
        it.start.linkTo(it.parent.start)
    }
    val footer: (ConstrainScope) -> Unit = {
        it.bottom.linkTo(it.parent.bottom)
        it.end.linkTo(it.parent.end)
    }
}
