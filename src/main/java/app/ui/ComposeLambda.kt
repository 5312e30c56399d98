/*
 * Implements a two-argument function that the Compose runtime calls with a composer and an integer
 * of change flags, and emits one of two layout nodes chosen by a fixed tag. Tag 0 builds a row
 * whose modifier carries a measure block stored in the composer and rebuilt when the owner
 * changes. It then runs the content lambda and hands the body lambda to F0.b_2.a. Tag 1 builds a
 * container whose draw modifier combines the state, the content and a value taken from the owner,
 * and then hands the body to g_2.x. In both cases, when the flag check fails, S is called and
 * nothing is emitted.
 */
package app.ui

import A0.B_2
import A0.D8_2
import A0.F8_2
import A0.O2_2
import A0.Q2_2
import A0.f8_2
import A0.g_2
import A0.j8_2
import A0.t2_2

/**
 * Only the two secondary constructors create instances, so either tag is 0 with an O2_2 owner and
 * N0.t_2 content and body, or tag is 1 with an f8_2 owner and h0.n0_2 content; invoke casts the
 * fields on the assumption that this pairing holds.
 */
class ComposeLambda private constructor(
    public val tag: Int,
    public val state: F0.h0_2<*>,
    public val owner: Any?,
    public val content: Any?,
    public val body: Function2<*, *, *>,
) : Function2<Any?, Any?, Any?> {

    constructor(owner: O2_2, state: F0.h0_2<*>, content: N0.t_2, body: N0.t_2) : this(0, state, owner, content, body)

    constructor(state: F0.h0_2<*>, owner: f8_2, content: h0.n0_2, body: Function2<*, *, *>) : this(1, state, owner, content, body)

    public override operator fun invoke(composer: Any?, changed: Any?): Any? {
        val modifierCompanion = R0.p_2.c
        when (tag) {
            0 -> {
                val flags = (changed as Number).toInt()
                val holder = this.owner as O2_2
                val impl = composer as F0.s_2
                // Bit 0 of the flags and whether the low two bits equal 2 are passed to P; for
                // example, flags 2 gives P(0, false), and flags 3 gives P(1, true).
                if (impl.P(flags and 1, (flags and 3) != 2)) {
                    // Remembered layout block, recreated when the owner changes
                    val ownerChanged = impl.i(holder)
                    var measureBlock = impl.M()
                    // The block stored in the composer is reused unless i reports the owner as
                    // changed or the stored value is identical to F0.m_2.a; a new t2_2 is then
                    // stored through j0 for later passes.
                    if (ownerChanged || measureBlock === F0.m_2.a) {
                        measureBlock = t2_2(1, state, holder)
                        impl.j0(measureBlock)
                    }
                    val rowModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.c_2.r(
                            androidx.compose.ui.layout.a_2.b(modifierCompanion, measureBlock as Function3<*, *, *, *>),
                            Q2_2.l,
                            Q2_2.m,
                            0.0f,
                            12
                        ),
                        Q2_2.o,
                        0.0f,
                        Q2_2.p,
                        0.0f,
                        10
                    )
                    val arrangement = h0.j.h(Q2_2.q, R0.c_2.n)
                    val trusted = this.content as N0.t_2
                    val actionsRowContent = this.body as N0.t_2
                    // The constant 54 is passed as the flags argument of h0.u0_2.a together with
                    // the arrangement and alignment.
                    val measurePolicy = h0.u0_2.a(arrangement, R0.c_2.k, impl, 54)
                    val compositeKeyHash = impl.P
                    val localMap = impl.m()
                    val updatedModifier = R0.a_2.c(impl, rowModifier)

                    // Emit the row node
                    val factory = q1.k.b
                    impl.c0()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.m0()
                    }
                    F0.b_2.q(impl, measurePolicy, q1.k.g)
                    F0.b_2.q(impl, localMap, q1.k.f)
                    val setCompositeKeyHash = q1.k.j_2
                    // The composite key hash is written only when O is true or when M returns a
                    // value different from the hash read before the node was opened.
                    if (impl.O || impl.M() != compositeKeyHash) {
                        V.G_2.q(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    F0.b_2.q(impl, updatedModifier, q1.k.d)

                    // The content lambda is invoked with change flags 0 before the body is passed
                    // on, so the content's output comes first inside the row.
                    trusted.invoke(impl, 0)
                    F0.b_2.a(j8_2.a.a((impl.k(F8_2.a) as D8_2).h), actionsRowContent, impl, 8)
                    impl.p(true)
                } else {
                    impl.S()
                }
            }
            else -> {
                val flags = (changed as Number).toInt()
                val impl = composer as F0.s_2
                if (impl.P(flags and 1, (flags and 3) != 2)) {
                    val containerModifier = androidx.compose.ui.layout.a_2.c(modifierCompanion, "Container")
                    val trusted = B0.r0_2(state)
                    // The owner is cast to f8_2 here, which the second constructor guarantees for
                    // tag 1.
                    val blurAlpha = B0.w0_2.e(this.owner as f8_2)
                    val actionsRowContent = this.content as h0.n0_2
                    val drawModifier = androidx.compose.ui.draw.a_2.c(containerModifier, B_2(trusted, actionsRowContent, blurAlpha, 3))
                    val boxPolicy = h0.p_2.d(R0.c_2.a, true)
                    val compositeKeyHash = impl.P
                    val localMap = impl.m()
                    val updatedModifier = R0.a_2.c(impl, drawModifier)

                    // Emit the container node
                    val factory = q1.k.b
                    impl.c0()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.m0()
                    }
                    F0.b_2.q(impl, boxPolicy, q1.k.g)
                    F0.b_2.q(impl, localMap, q1.k.f)
                    val setCompositeKeyHash = q1.k.j_2
                    // This is the same conditional key-hash write as in the row branch, applied to
                    // the container node.
                    if (impl.O || impl.M() != compositeKeyHash) {
                        V.G_2.q(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    F0.b_2.q(impl, updatedModifier, q1.k.d)

                    // The body is passed with key 0 and true as the only child content of the
                    // container.
                    g_2.x(0, this.body, impl, true)
                } else {
                    impl.S()
                }
            }
        }
        return Unit
    }
}
