package A0

import app.channel.ui.CategoryHeader
import app.data.Category

/** Kind 2: runs CategoryHeader again with the same arguments when its scope recomposes. */
class B1_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        CategoryHeader(first as Category, second as Boolean, third as () -> Unit, composer as F0.n_2, F0.b_2.v(this.changed or 1))
        return Unit
    }
}
