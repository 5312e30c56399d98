/*
 * Emits a single layout node from a two-argument callback. The node is sized with offset as width
 * and D0.B_2.a as height on R0.p_2.c, and uses a measure policy from h0.p_2.d. The policy, local
 * map, key hash and modifier are written in before content runs inside it. When P returns false, S
 * is called instead and nothing is emitted.
 */
package app.ui

public class BoxLambda(
    public val offset: Float,
    public val content: N0.t_2,
) : Function2<Any?, Any?, Any?> {
    init {
        val minHeight = D0.B_2.a
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.n_2
        // changed is a packed flag word, and only its two lowest bits are tested here.
        val changed = (p2 as Number).toInt()
        val composerImpl = composer as F0.s_2
        // The second argument is false only when bits 0–1 of changed equal 2. For example, changed
        // = 2 gives P(0, false) and changed = 3 gives P(1, true).
        if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
            val width = offset
            val height = D0.B_2.a
            val sized = androidx.compose.foundation.layout.c_2.a(R0.p_2.c, width, height)
            val measurePolicy = h0.p_2.d(R0.c_2.e, false)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = R0.a_2.c(composerImpl, sized)
            val nodeFactory = q1.k.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            F0.b_2.q(composerImpl, measurePolicy, q1.k.g)
            F0.b_2.q(composerImpl, localMap, q1.k.f)
            val setKeyHash = q1.k.j_2
            // The key hash is written when O is set, or when M() differs from the compositeKeyHash
            // captured before c0.
            if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                V.G_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            F0.b_2.q(composerImpl, materialized, q1.k.d)
            // content always receives 0 as its flag word, whatever changed held.
            content.invoke(composerImpl, 0)
            composerImpl.p(true)
        } else {
            composerImpl.S()
        }
        return Unit
    }
}
