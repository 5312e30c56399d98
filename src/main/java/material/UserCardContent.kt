package material

import androidx.compose.ui.text.font.FontFamily
import app.data.User

/** Kind 1: the ID card's box, which holds the user's signature (their name in a hand's letters). */
class UserCardContent(private val user: User?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val impl = composer as F0.s_2
        if (impl.P((changed as Int) and 1, (changed and 3) != 2)) {
            A0.j8_2.b(
                user?.username.orEmpty(), null, 0L, null, 0L, null, null, FontFamily.Cursive, 0L, null, 0L, 0, false, 1, 0, null,
                impl, 0, 0, 253822,
            )
        } else {
            impl.S()
        }
        return Unit
    }
}
