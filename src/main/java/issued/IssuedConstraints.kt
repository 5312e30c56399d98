package issued

import androidx.constraintlayout.compose.ConstrainScope

/** The issued card's fixed places: the logo at the top, the title in the middle, the handle at the bottom, all centred. */
object IssuedConstraints {
    val logo: (ConstrainScope) -> Unit = {
        it.top.linkTo(it.parent.top)
        it.centerHorizontallyTo(it.parent)
    }
    val title: (ConstrainScope) -> Unit = { it.centerTo(it.parent) }
    val handle: (ConstrainScope) -> Unit = {
        it.bottom.linkTo(it.parent.bottom)
        it.centerHorizontallyTo(it.parent)
    }
}
