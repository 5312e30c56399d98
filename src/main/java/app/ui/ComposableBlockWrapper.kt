/*
 * Acts as a composable body of (composer, changed flags) whose content depends on mode. Mode 0
 * builds a bounded-height scroll column, mode 1 delegates to Y5_2.b, mode 2 builds a two-slot
 * layout, and any other mode builds a three-slot layout driven by a shared R7_2 state. The
 * constructors only place their arguments into the positional first and second fields, so each
 * branch of invoke must cast those fields back to the types its constructor stored. Objects kept
 * across calls live in composer slots: they are read with M and written with j0.
 */
package app.ui

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * The fields have no fixed types, so a mode paired with another branch's arguments fails in that
 * branch's casts.
 */
class ComposableBlockWrapper private constructor(
    private val mode: Int,
    private val content: N0.t_2,
    private val first: Any?,
    private val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Always passes mode 3, which lands in the default branch, with slot as first and
     * measuredContent as second.
     */
    constructor(
        content: N0.t_2,
        slot: Function2<*, *, *>,
        measuredContent: Function3<*, *, *, *>,
    ) : this(3, content, slot, measuredContent)

    /**
     * Stores modifier in first and scrollState in second for mode 0.
     */
    constructor(
        modifier: R0.s_2,
        scrollState: Z.H0_2,
        content: N0.t_2,
    ) : this(0, content, modifier, scrollState)

    /**
     * Takes the mode explicitly and is the only way to reach modes 1 and 2; any value other than
     * 0, 1 or 2 falls to the default branch.
     */
    constructor(
        slot: Function2<*, *, *>,
        content: N0.t_2,
        extra: Any?,
        mode: Int,
    ) : this(mode, content, slot, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        return when (mode) {
            0 -> {
                // Scrollable column with a bounded height
                val c = composer as F0.s_2
                val changed = (changedArg as Number).toInt()
                // Bit 0 of changed and whether the low two bits equal 2 are passed to P: changed =
                // 2 gives (0, false) and changed = 3 gives (1, true). When P returns false, the
                // body is skipped and S is called instead.
                if (c.P(changed and 1, (changed and 3) != 2)) {
                    val modifier = q8.w_2.c(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.n(first as R0.s_2, 0f, H3_2.d, 1),
                            h0.f0_2.Max
                        ),
                        second as Z.H0_2, false, 14
                    )
                    val measurePolicy = h0.v_2.a(h0.j.c, R0.c_2.m, c, 0)
                    // The hash is read before the node is opened so it can be compared later; it
                    // is written only when c.O holds or the value in the next slot differs from
                    // it.
                    val compositeKeyHash = c.P
                    val localMap = c.m()
                    val materialized = R0.a_2.c(c, modifier)
                    val factory = q1.k.b
                    // c0 opens the node and p(true) closes it, so everything emitted between them,
                    // content included, belongs to this node. The factory is handed to l only when
                    // c.O holds; otherwise m0 is called.
                    c.c0(); if (c.O) c.l(factory) else c.m0()
                    F0.b_2.q(c, measurePolicy, q1.k.g); F0.b_2.q(c, localMap, q1.k.f)
                    val setKeyHash = q1.k.j_2; if (c.O || c.M() != compositeKeyHash) V.G_2.q(compositeKeyHash, c, compositeKeyHash, setKeyHash)
                    F0.b_2.q(c, materialized, q1.k.d)
                    // content receives h0.x_2.a as its receiver and 6 as its changed flags.
                    content.invoke(h0.x_2.a, c, 6)
                    c.p(true)
                } else {
                    c.S()
                }
                Unit
            }
            1 -> {
                val c = composer as F0.s_2
                val changed = (changedArg as Number).toInt()
                if (c.P(changed and 1, (changed and 3) != 2)) {
                    // first, content and second are passed on in that order, with changed flags 0.
                    Y5_2.b(first as Function2<*, *, *>, content, second as h0.n0_2, c, 0)
                } else {
                    c.S()
                }
                Unit
            }
            2 -> {
                // Layout of two composable slots with minimal intrinsic height
                val c = composer as F0.s_2
                val changed = (changedArg as Number).toInt()
                if (c.P(changed and 1, (changed and 3) != 2)) {
                    // Reads the next slot, and only when it holds the F0.m_2.a sentinel creates a
                    // new scope from EmptyCoroutineContext and stores it with j0. Later calls
                    // therefore reuse the same object, and the two slot reads that follow use the
                    // same pattern.
                    var scopeSlot = c.M()
                    if (scopeSlot === F0.m_2.a) {
                        scopeSlot = F0.O_2.h(EmptyCoroutineContext, c)
                        c.j0(scopeSlot)
                    }
                    val scope = scopeSlot as eb.F_2
                    val spec = second as Y.D_2
                    var policySlot = c.M()
                    if (policySlot === F0.m_2.a) {
                        // The policy is built once, from the cached scope and the spec seen on the
                        // first call; a later change to second does not reach the cached O5.
                        policySlot = O5(scope, spec)
                        c.j0(policySlot)
                    }
                    val slotPolicy = policySlot as O5
                    val modifier = androidx.compose.foundation.layout.a_2.g(R0.p_2.c, h0.f0_2.Min)
                    // first is composed before content because it comes first in the list.
                    val composeBlock = o1.k0_2.g(listOf(first as Function2<*, *, *>, content))
                    var layoutSlot = c.M()
                    if (layoutSlot === F0.m_2.a) {
                        layoutSlot = o1.X_2(slotPolicy)
                        c.j0(layoutSlot)
                    }
                    val layout = layoutSlot as o1.P_2
                    val compositeKeyHash = c.P
                    val modifierFactory = c.m()
                    val materialized = R0.a_2.c(c, modifier)
                    val factory = q1.k.b
                    c.c0(); if (c.O) c.l(factory) else c.m0()
                    F0.b_2.q(c, layout, q1.k.g); F0.b_2.q(c, modifierFactory, q1.k.f)
                    val k = q1.k.j_2; if (c.O || c.M() != compositeKeyHash) V.G_2.q(compositeKeyHash, c, compositeKeyHash, k)
                    F0.b_2.q(c, materialized, q1.k.d)
                    composeBlock.invoke(c, 0); c.p(true)
                } else {
                    c.S()
                }
                Unit
            }
            else -> {
                // Full-width layout of the content, a slot and an animated measured slot
                val c = composer as F0.s_2
                val changed = (changedArg as Number).toInt()
                if (c.P(changed and 1, (changed and 3) != 2)) {
                    val spatialSpec = w5_2.B(D0.Q_2.DefaultSpatial, c)
                    var stateSlot = c.M()
                    if (stateSlot === F0.m_2.a) {
                        // The state is created once, from the spec seen on the first call, and
                        // then shared by the measure policy and the third slot.
                        stateSlot = R7_2(spatialSpec)
                        c.j0(stateSlot)
                    }
                    val state = stateSlot as R7_2
                    val modifier = androidx.compose.foundation.layout.c_2.d(R0.p_2.c, 1f)
                    // The order is content, then first, then second wrapped with the shared state
                    // under a fixed key, and the combined block composes them in that order.
                    val factories = listOf(
                        content,
                        first as Function2<*, *, *>,
                        N0.u_2.d(-1333331860, c0_2(5, state, second as Function3<*, *, *, *>), c)
                    )
                    var policySlot = c.M()
                    if (policySlot === F0.m_2.a) {
                        policySlot = Q7_2(state)
                        c.j0(policySlot)
                    }
                    val measurePolicy = policySlot as o1.W_2
                    val composeBlock = o1.k0_2.g(factories)
                    var layoutSlot = c.M()
                    if (layoutSlot === F0.m_2.a) {
                        layoutSlot = o1.X_2(measurePolicy)
                        c.j0(layoutSlot)
                    }
                    val layout = layoutSlot as o1.P_2
                    val compositeKeyHash = c.P
                    val modifierFactory = c.m()
                    val materialized2 = R0.a_2.c(c, modifier)
                    val factory2 = q1.k.b
                    c.c0(); if (c.O) c.l(factory2) else c.m0()
                    F0.b_2.q(c, layout, q1.k.g); F0.b_2.q(c, modifierFactory, q1.k.f)
                    val k2 = q1.k.j_2; if (c.O || c.M() != compositeKeyHash) V.G_2.q(compositeKeyHash, c, compositeKeyHash, k2)
                    F0.b_2.q(c, materialized2, q1.k.d)
                    composeBlock.invoke(c, 0); c.p(true)
                } else {
                    c.S()
                }
                Unit
            }
        }
    }
}
