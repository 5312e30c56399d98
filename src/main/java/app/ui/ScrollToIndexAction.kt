package app.ui

// Animates the scroll state to the target value.
class ScrollToIndexAction(
    private val source: H5_2,
    private val targetIndex: Int,
) : suspend (eb.F_2) -> Unit {

    override suspend fun invoke(scope: eb.F_2) {
        val scrollState = source.a
        val spec = source.c
        // This is the distance from the current value to the target: from 2 to target 5 it
        // animates by 3.0.
        val delta = targetIndex - scrollState.a.h()
        d0.h1_2.a(scrollState, delta.toFloat(), spec)
    }
}
