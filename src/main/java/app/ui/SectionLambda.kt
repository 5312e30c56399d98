/*
 * Renders one of four section parts, chosen by kind, from a color in state and the shared content
 * slot. Kinds 0 and 2 call SectionHeader.styled directly, with the headline or supporting color.
 * Kind 1 builds an end-padded box and runs content with the leading color provided through
 * ColorLocal and ContentColor.local. Every other kind builds a start-padded box and styles content
 * with the trailing color inside it. Each branch emits only when P returns true and calls S
 * otherwise.
 */
package app.ui

public class SectionLambda(
    public val state: SectionState,
    public val content: Function2<Any, Any, Any>,
    public val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as F0.n_2
                // P's second argument is false only when bits 0–1 of changed equal 2. For example,
                // changed = 2 gives false, and changed = 0, 1 or 3 gives true.
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as F0.s_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    // The text style differs by kind: D0.N_2.k here, D0.N_2.q for kind 2 and
                    // D0.N_2.t in the fallback. All three pass the same flag word, 48.
                    SectionHeader.styled(
                        state.headlineColor,
                        D0.N_2.k,
                        content,
                        composerImpl,
                        48,
                    )
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as F0.n_2
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as F0.s_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    val endPadding = SectionHeader.endPadding
                    // Only the third padding value, endPadding, is non-zero; the fallback branch
                    // instead sets only the first value, startPadding.
                    val padded = androidx.compose.foundation.layout.a_2.p(R0.p_2.c, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val measurePolicy = h0.p_2.d(R0.c_2.a, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = R0.a_2.c(composerImpl, padded)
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
                    // The key hash is written when O is set, or when M() differs from the
                    // compositeKeyHash read before c0.
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        V.G_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    F0.b_2.q(composerImpl, materialized, q1.k.d)
                    val local = ContentColor.local
                    // Content is not routed through SectionHeader.styled here. It runs under
                    // F0.b_2.a with the value built from state.leadingColor and
                    // ContentColor.local.
                    F0.b_2.a(ColorLocal.provides(state.leadingColor, local), content, composerImpl, 8)
                    composerImpl.p(true)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as F0.n_2
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as F0.s_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    SectionHeader.styled(
                        state.supportingColor,
                        D0.N_2.q,
                        content,
                        composerImpl,
                        48,
                    )
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            else -> {
                val composer = p1 as F0.n_2
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as F0.s_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    val startPadding = SectionHeader.startPadding
                    val padded = androidx.compose.foundation.layout.a_2.p(R0.p_2.c, startPadding, 0.0f, 0.0f, 0.0f, 14)
                    val measurePolicy = h0.p_2.d(R0.c_2.a, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = R0.a_2.c(composerImpl, padded)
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
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        V.G_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    F0.b_2.q(composerImpl, materialized, q1.k.d)
                    // Unlike kinds 0 and 2, which emit no box of their own, this styled call runs
                    // inside the padded box.
                    SectionHeader.styled(
                        state.trailingColor,
                        D0.N_2.t,
                        content,
                        composerImpl,
                        48,
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
        }
    }
}
