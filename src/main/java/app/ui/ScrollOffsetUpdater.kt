/*
 * Turns a packed pressed offset into a main-axis coordinate and passes its difference from o.h()
 * to p.i.
 */
package app.ui

// Moves the state to the pressed position along its orientation.
class ScrollOffsetUpdater(
    private val scrollState: J6_2
) : suspend (app.ui.lambda.Y0_2, X0.b_2) -> Unit {

    override suspend fun invoke(scope: app.ui.lambda.Y0_2, offset: X0.b_2) {
        val packed = offset.a
        // Uses the low 32 bits when Vertical, otherwise the high 32 bits, mirrored from g.h() when
        // i holds: 500 minus 120 gives 380.
        val mainOffset = if (scrollState.l == app.ui.lambda.X0_2.Vertical) Float.fromBits((packed and 0xFFFFFFFFL).toInt())
                         else if (scrollState.i) (scrollState.g.h() - Float.fromBits((packed shr 32).toInt()))
                         else Float.fromBits((packed shr 32).toInt())
        scrollState.p.i(mainOffset - scrollState.o.h())
    }
}
