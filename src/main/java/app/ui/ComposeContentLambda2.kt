/*
 * Packs many small composable bodies into one two-argument function object: the constructors store
 * three captured values and a case number, and invoke casts those values back to the types the
 * chosen case expects. Most cases ignore p2 and forward the captures to one other function,
 * together with p1 cast to a composer and a fixed value from F0.b_2.v. The other cases read p2 as
 * an Int of change bits and call composer.S() instead of their body when those bits allow it.
 * Otherwise they build their content inline, and many of them keep lambdas and helper objects in
 * composer slots so later passes can reuse them. Case 20 alone treats p1 as a Float rather than a
 * composer. Every path returns Unit.
 */
package app.ui

import A0.D8_2
import A0.E7_2
import A0.E_2
import A0.F8_2
import A0.J1_2
import A0.Q0_2
import A0.S0_2
import A0.W2_2
import A0.W6_2
import A0.Y5_2
import A0.b6_2
import A0.c1_2
import A0.d6_2
import A0.g_2
import A0.j8_2
import A0.k4_2
import A0.v1_2
import A0.w5_2
import android.content.Context
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.graphics.ColorKt
import chat.stoat.activities.ShareTargetActivity

/**
 * Two-argument composable body whose behaviour is chosen by [caseId];
 * [first], [second] and [third] hold the captured values of that body.
 */
class ComposeContentLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseId: Int,
) : Function2<Any?, Any?, Any> {

    /**
     * Takes the captures in a different argument order and fixes caseId to 27. No explicit branch
     * matches 27, so invoke runs the else branch, which reads second as N0.t_2, first as v1_2 and
     * third as k4.j, matching these parameter types.
     */
    constructor(second: N0.t_2, first: v1_2, third: k4.j) : this(first, second, third, 27)

    /**
     * Fixes caseId to 24 and ignores the Int argument; case 24 reads first as R0.s_2 and both
     * second and third as N0.t_2, the order these parameters are stored in.
     */
    constructor(second: N0.t_2, first: R0.s_2, third: N0.t_2, unused: Int) : this(first, second, third, 24)

    /**
     * Same as the primary constructor with an extra Int that is dropped; only caseId decides the
     * branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, unused: Int, caseId: Int) : this(first, second, third, caseId)

    /**
     * Fixes caseId to 19, whose branch casts first to k4.e_2, second to N0.t_2 and third to
     * O0.c_2; the Int argument is ignored.
     */
    constructor(first: k4.e_2, third: O0.c_2, second: N0.t_2, unused: Int) : this(first, second, third, 19)

    /**
     * Each branch casts the captures without checking them first, so a caseId paired with captures
     * of other types fails with ClassCastException at the cast inside invoke, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Both values are read before the switch whether or not a case needs them. Slot values are
        // compared with empty by identity to decide when a fresh object must be built and stored
        // with j0.
        val baseModifier = R0.p_2.c
        val empty = F0.m_2.a
        // Any caseId outside 0 to 26, including the 27 set by the first secondary constructor,
        // falls to the else branch.
        when (caseId) {
            0 -> {
                val content = first as Function2<F0.n_2, Int, Unit>
                val composableContent = second as N0.t_2
                val padding = third as h0.n0_2
                val composer = p1 as F0.n_2
                // p2 is not read here; the three captures, the composer and a fixed value from
                // F0.b_2.v are forwarded unchanged. Cases 1, 3 to 6, 9, 12, 13, 15, 16, 19, 21 and
                // 23 to 26 follow the same shape.
                Y5_2.b(content, composableContent, padding, composer, F0.b_2.v(1))
            }

            1 -> {
                val state = first as W6_2
                val modifier = second as R0.s_2
                val content = third as Function3<Any?, F0.n_2, Int, Unit>
                val composer = p1 as F0.n_2
                w5_2.p(state, modifier, content, composer, F0.b_2.v(7))
            }

            2 -> {
                val paletteState: F0.k1_2 = first as F0.h0_2
                val user = second as R5.O1_2
                val userState = third as F0.h0_2
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                // This skip test is shared by every case that reads p2. P gets the low bit of
                // changed and whether the low two bits differ from 2. For example, changed = 6
                // gives 6 and 3 = 2, so false, while changed = 7 gives 3, so true. When P returns
                // false, the whole body is replaced by composer.S().
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val shapesLocal = d6_2.a
                    // The clipping shape comes from the b6_2 value read through d6_2.a, and the
                    // same lookup is repeated below for the border shape.
                    val clipped = p8.w7_2.a(fillMaxSize, (composer.k(shapesLocal) as b6_2).c)
                    // Builds a two-stop gradient: the array is filled at indexes 0 and 1, then
                    // spread into a list that is handed to Y0.E_2 with the other fixed arguments.
                    val gradientColors = arrayOfNulls<Y0.v_2>(2)
                    val topColor = ColorKt.Color(4279569962L)
                    gradientColors[0] = Y0.v_2(topColor)
                    val bottomColor = ColorKt.Color(4281541460L)
                    gradientColors[1] = Y0.v_2(bottomColor)
                    val colors = listOf(*gradientColors)
                    // a_2.l with 9f wraps the background modifier; the border below is chained
                    // onto this result and then wrapped again with 16f.
                    val background = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.a(clipped, Y0.E_2(colors, null, 0L, 9187343241974906880L)),
                        9f
                    )
                    val borderWidth = 3f
                    // palette comes from paletteState and may be null. The border color falls back
                    // to the same fixed color when the palette is null or has no entry at o4.f_2.h
                    // in palette.c; otherwise it uses that entry's d value.
                    val palette = paletteState.value as o4.e_2?
                    val borderColor: Long
                    if (palette != null) {
                        val target = o4.f_2.h
                        val swatch = palette.c[target] as o4.d_2?
                        if (swatch != null) {
                            borderColor = ColorKt.Color(swatch.d)
                        } else {
                            borderColor = ColorKt.Color(4294901852L)
                        }
                    } else {
                        borderColor = ColorKt.Color(4294901852L)
                    }
                    val shape = (composer.k(shapesLocal) as b6_2).c
                    val borderBrush = Y0.T_2(borderColor)
                    val bordered = androidx.compose.foundation.layout.a_2.l(
                        background.N(BorderModifierNodeElement(borderWidth, borderBrush, shape)),
                        16f
                    )
                    // Each Y call is matched by a p(false). The inner pair opens and closes at
                    // once, and the outer one is closed after the o1.k0_2.a call at the end of
                    // this branch.
                    composer.Y(-1003410150)
                    composer.Y(212064437)
                    composer.p(false)
                    val density = composer.k(r1.s0_2.h) as N1.c_2
                    // Five slot reads run in a fixed order: measurer, scope, flag, constraint set
                    // and tracker. Each value is built only when its slot holds empty and is then
                    // stored with j0, so the order must stay the same on every pass for each value
                    // to find its own slot.
                    var measurerValue = composer.M()
                    if (measurerValue === empty) {
                        // The measurer is built from the density read just above, but only when
                        // the slot is empty, so a later density change does not rebuild it here.
                        measurerValue = T1.p_2(density)
                        composer.j0(measurerValue)
                    }
                    val measurer = measurerValue as T1.p_2
                    var scopeValue = composer.M()
                    if (scopeValue === empty) {
                        scopeValue = T1.j()
                        composer.j0(scopeValue)
                    }
                    val scope = scopeValue as T1.j
                    var flagValue = composer.M()
                    if (flagValue === empty) {
                        flagValue = F0.b_2.k(false)
                        composer.j0(flagValue)
                    }
                    val flagState = flagValue as F0.h0_2
                    var constraintSetValue = composer.M()
                    if (constraintSetValue === empty) {
                        constraintSetValue = T1.l_2(scope)
                        composer.j0(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as T1.l_2
                    var trackerValue = composer.M()
                    // The tracker holds Unit under policy F0.k0_2.b and is kept as an F0.h0_2
                    // state. It is passed to both the measure policy and the content lambda below.
                    if (trackerValue === empty) {
                        val unit = Unit
                        F0.b_2.l()
                        val policy = F0.k0_2.b
                        val trackerState = F0.s0_2(unit, policy)
                        composer.j0(trackerState)
                        trackerValue = trackerState
                    }
                    val contentTracker = trackerValue as F0.h0_2
                    // The measure policy is rebuilt on the first pass, when composer.i reports a
                    // change in the measurer, or when composer.e(257) returns true. The helpers
                    // lambda below is built only when its slot is empty.
                    val policyInvalid = composer.i(measurer) or composer.e(257)
                    var measurePolicyValue = composer.M()
                    if (policyInvalid || measurePolicyValue === empty) {
                        measurePolicyValue = A5.j(contentTracker, measurer, constraintSet, flagState, 0)
                        composer.j0(measurePolicyValue)
                    }
                    val measurePolicy = measurePolicyValue as o1.P_2
                    var helpersValue = composer.M()
                    if (helpersValue === empty) {
                        helpersValue = A5.k(flagState, constraintSet, 0)
                        composer.j0(helpersValue)
                    }
                    val onHelpersChanged = helpersValue as Function0<Unit>
                    // The semantics lambda depends on the measurer alone. It is applied to the
                    // bordered modifier through y1.m_2.a with false.
                    val semanticsInvalid = composer.i(measurer)
                    var semanticsValue = composer.M()
                    if (semanticsInvalid || semanticsValue === empty) {
                        semanticsValue = A5.l_2(measurer, 0)
                        composer.j0(semanticsValue)
                    }
                    // Tracker, scope, helpers callback, user and userState all go into one A5.m_2
                    // lambda wrapped by N0.u_2.d, so the user data reaches the inner layout only
                    // through that lambda.
                    o1.k0_2.a(
                        y1.m_2.a(bordered, false, semanticsValue as Function1<Any?, Unit>),
                        N0.u_2.d(1200550679, A5.m_2(contentTracker, scope, onHelpersChanged, user, userState), composer),
                        measurePolicy, composer, 48
                    )
                    composer.p(false)
                } else {
                    composer.S()
                }
            }

            3 -> {
                val user = first as R5.O1_2
                val image = second as b1.c_2
                val modifier = third as R0.s_2
                val composer = p1 as F0.n_2
                Q9.c_2.a(user, image, modifier, composer, F0.b_2.v(1))
            }

            4 -> {
                val lifecycleOwner = first as androidx.lifecycle.w_2
                val callback = second as Function1<Any?, Unit>
                val action = third as Function0<Unit>
                val composer = p1 as F0.n_2
                B0.l0_2.b(lifecycleOwner, callback, action, composer, F0.b_2.v(1))
            }

            5 -> {
                val items = first as List<*>
                val callback = second as Function1<Any?, Unit>
                val secondCallback = third as Function1<Any?, Unit>
                val composer = p1 as F0.n_2
                B5.k.f(items, callback, secondCallback, composer, F0.b_2.v(1))
            }

            6 -> {
                val firstText = first as String
                val secondText = second as String
                val model = third as B6.m0_2
                val composer = p1 as F0.n_2
                B6.j0_2.a(firstText, secondText, model, composer, F0.b_2.v(1))
            }

            7 -> {
                val scope = first as eb.F_2
                val context = second as Context
                val state = third as F0.h0_2
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // The click lambda is rebuilt when scope or context changes. state is captured
                    // but not checked, so a different state object alone does not replace the
                    // stored lambda.
                    val invalid = composer.i(scope) or composer.i(context)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = k4_2(scope, state, context, 4)
                        composer.j0(onClick)
                    }
                    w5_2.s(onClick as Function0<Unit>, null, false, null, null, null, B6.z.B0, composer, 805306368, 510)
                } else {
                    composer.S()
                }
            }

            8 -> {
                val options = first as List<*>
                val selectedIndex = second as F0.p0_2
                val labels = third as Map<*, *>
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Emits one item per option, in list order, and uses the index as the
                    // selection key. With three options and selectedIndex.h() returning 1, only
                    // the second item is marked selected.
                    options.forEachIndexed { index, item ->
                        val option = item as String
                        val selected = selectedIndex.h() == index
                        // Each item's click lambda depends on the shared selectedIndex and on its
                        // own index, and a change in either rebuilds it. The label content gets
                        // the option string and the labels map through S0_2.
                        val invalid = composer.g(selectedIndex) or composer.e(index)
                        var onClick = composer.M()
                        if (invalid || onClick === empty) {
                            onClick = B6.J0_2(index, selectedIndex)
                            composer.j0(onClick)
                        }
                        E7_2.b(
                            selected, onClick as Function0<Unit>, null, false,
                            N0.u_2.d(2130530339, S0_2(6, option, labels), composer), 0L, 0L, composer, 24576
                        )
                    }
                } else {
                    composer.S()
                }
            }

            9 -> {
                val user = first as R5.O1_2
                val text = second as String
                val action = third as Function0<Unit>
                val composer = p1 as F0.n_2
                B6.H0_2.f(user, text, action, composer, F0.b_2.v(385))
            }

            10 -> {
                val id = first as String?
                val server = second as R5.m1_2?
                val onClick = third as Function1<Any?, Unit>
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Uses weight 1, capped at Float.MAX_VALUE, with the fill flag set; it is
                    // turned into the materialized modifier of this block through R0.a_2.c.
                    val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val rowPolicy = h0.u0_2.a(h0.j.g(8f), R0.c_2.k, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = R0.a_2.c(composer, weight)
                    val nodeFactory = q1.k.b
                    // c0 starts the block that the p(true) call after the label ends. When
                    // composer.O is set, the node comes from nodeFactory through l; otherwise m0
                    // is called.
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    // Three setters write the row policy, the local map and the materialized
                    // modifier under q1.k keys. The key hash is written only when O is set or the
                    // stored slot differs from compositeKeyHash.
                    F0.b_2.q(composer, rowPolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val setCompositeKeyHash = q1.k.j_2
                    if (composer.O || composer.M() != compositeKeyHash) {
                        V.G_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F0.b_2.q(composer, materialized, q1.k.d)

                    // Official and Verified are separate checks, not alternatives. Each opens a
                    // group on both of its branches, and the p(false) that follows closes it.
                    if (app.brand.N6_2.b(server?.l, R5.n1_2.Official)) {
                        composer.Y(-979609970)
                        // Icon and description come from resource ids through N5_2.a and O5.c; the
                        // tint is read from Q0_2.a on each pass.
                        val icon = app.brand.N5_2.a(2131231095, 6, composer)
                        val description = app.brand.O5.c(composer, 2131952397)
                        val tint = (composer.k(Q0_2.a) as Y0.v_2).a
                        W2_2.a(icon, description, androidx.compose.foundation.layout.c_2.o(baseModifier, 24f), tint, composer, 384, 0)
                    } else {
                        composer.Y(-1000814404)
                    }
                    composer.p(false)

                    if (app.brand.N6_2.b(server?.l, R5.n1_2.Verified)) {
                        composer.Y(-978889065)
                        val icon = app.brand.N5_2.a(2131231084, 6, composer)
                        val description = app.brand.O5.c(composer, 2131952398)
                        val tint = (composer.k(Q0_2.a) as Y0.v_2).a
                        W2_2.a(icon, description, androidx.compose.foundation.layout.c_2.o(baseModifier, 24f), tint, composer, 384, 0)
                    } else {
                        composer.Y(-1000814404)
                    }
                    composer.p(false)

                    // With id null, a fixed string resource is used as the label. With id set,
                    // server.c is used, or another fixed string resource when server or its c is
                    // null. The Y and p pairs keep groups balanced on every path.
                    var label: String?
                    if (id == null) {
                        label = g_2.g(composer, 1769562830, 2131951824, composer, false)
                    } else {
                        composer.Y(-978042548)
                        label = if (server != null) server.c else null
                        if (label == null) {
                            label = g_2.g(composer, 1769566054, 2131952586, composer, false)
                        } else {
                            composer.Y(1769565558)
                            composer.p(false)
                        }
                        composer.p(false)
                    }
                    j8_2.b(
                        label, null, 0L, null, 0L, null, null, null,
                        0L, null, 0L, 2, false, 1, 0, (composer.k(F8_2.a) as D8_2).h, composer, 0, 24960, 110590
                    )
                    composer.p(true)
                    // With id set, a button runs J1_2(14, server, onClick), which is rebuilt when
                    // server or onClick changes. With id null, h0.b_2.b is called with
                    // baseModifier passed through c_2.f at 64f.
                    if (id != null) {
                        composer.Y(-1468510604)
                        val invalid = composer.i(server) or composer.g(onClick)
                        var action = composer.M()
                        if (invalid || action === empty) {
                            action = J1_2(14, server, onClick)
                            composer.j0(action)
                        }
                        w5_2.h(action as Function0<Unit>, null, false, null, null, D5.A_2.c, composer, 1572864, 62)
                        composer.p(false)
                    } else {
                        composer.Y(-1467967670)
                        h0.b_2.b(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, 64f))
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
            }

            11 -> {
                val callback = first as Function1<Any?, Unit>
                val firstState = second as F0.h0_2
                val secondState = third as F0.h0_2
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Only callback is checked. firstState and secondState are captured in the
                    // stored lambda, but new state objects alone do not rebuild it.
                    val invalid = composer.g(callback)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = k4_2(callback, firstState, secondState, 11)
                        composer.j0(onClick)
                    }
                    w5_2.b(onClick as Function0<Unit>, null, false, null, null, null, null, null, H5.b_2.a, composer, 805306368, 510)
                } else {
                    composer.S()
                }
            }

            12 -> {
                val model = first as w5.t_2
                val callback = second as Function1<Any?, Unit>
                val modifier = third as R0.s_2
                val composer = p1 as F0.n_2
                app.brand.Y4_2.b(model, callback, modifier, composer, F0.b_2.v(1))
            }

            13 -> {
                val text = first as String
                val action = second as Function0<Unit>
                val model = third as O4.i_2
                val composer = p1 as F0.n_2
                O4.a_2.b(text, action, model, composer, F0.b_2.v(1))
            }

            14 -> {
                val text = first as String
                val items = second as List<*>
                val activity = third as ShareTargetActivity
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Null entries are dropped before the list is passed on, so O4.a_2.d only sees
                    // non-null items; an empty or all-null list yields an empty one.
                    val presentItems = items.filterNotNull()
                    // The click lambda c1_2(activity, 9) is rebuilt only when the activity
                    // changes.
                    val invalid = composer.i(activity)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = c1_2(activity, 9)
                        composer.j0(onClick)
                    }
                    O4.a_2.d(text, presentItems, onClick as Function0<Unit>, null, composer, 0)
                } else {
                    composer.S()
                }
            }

            15 -> {
                val lifecycle = first as androidx.lifecycle.o_2
                val lifecycleOwner = second as androidx.lifecycle.w_2
                val action = third as Function0<Unit>
                val composer = p1 as F0.n_2
                U2.a_2.a(lifecycle, lifecycleOwner, action, composer, F0.b_2.v(7))
            }

            16 -> {
                val firstText = first as String
                val secondText = second as String
                val modifier = third as R0.s_2
                val composer = p1 as F0.n_2
                h6.p_2.d(firstText, secondText, modifier, composer, F0.b_2.v(1))
            }

            17 -> {
                val scope = first as eb.F_2
                val model = second as R5.I0_2
                val action = third as Function0<Unit>
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // The lambda is rebuilt when scope, model or action changes. The button's
                    // modifier is baseModifier tagged with "report_block_yes" through a_2.a.
                    val invalid = composer.i(scope) or composer.i(model) or composer.g(action)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = k4_2(scope, action, model, 17)
                        composer.j0(onClick)
                    }
                    w5_2.s(
                        onClick as Function0<Unit>, androidx.compose.ui.platform.a_2.a(baseModifier, "report_block_yes"), false, null,
                        null, null, k6.b_2.i, composer, 805306416, 508
                    )
                } else {
                    composer.S()
                }
            }

            18 -> {
                val scope = first as eb.F_2
                val text = second as String
                val action = third as Function0<Unit>
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Matches case 17 except that text takes the place of model in both the change
                    // check and the lambda, and k6.b_2.R is passed instead of k6.b_2.i.
                    val invalid = composer.i(scope) or composer.g(text) or composer.g(action)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = k4_2(scope, action, text, 18)
                        composer.j0(onClick)
                    }
                    w5_2.s(
                        onClick as Function0<Unit>, androidx.compose.ui.platform.a_2.a(baseModifier, "report_block_yes"), false, null,
                        null, null, k6.b_2.R, composer, 805306416, 508
                    )
                } else {
                    composer.S()
                }
            }

            19 -> {
                // The captures were stored by the fourth constructor; the call takes them in
                // model, state, content order, which differs from the stored order.
                val model = first as k4.e_2
                val state = third as O0.c_2
                val content = second as N0.t_2
                val composer = p1 as F0.n_2
                i8.a_2.a(model, state, content, composer, F0.b_2.v(385))
            }

            20 -> {
                val scope = first as eb.F_2
                val target = second as Y.k0_2
                val model = third as k4.e_2
                // Here p1 is a Float, not a composer, and p2 is ignored. The value goes into
                // l4.v_2 with target and model, and that object is passed to eb.K_2.o together
                // with scope.
                val progress = p1 as Float
                eb.K_2.o(scope, null, null, l4.v_2(progress, target, model, null), 3)
            }

            21 -> {
                val model = first as R5.U_2
                val modifier = second as R0.s_2
                val callback = third as Function1<Any?, Unit>
                val composer = p1 as F0.n_2
                t5.g_2.e(model, modifier, callback, composer, F0.b_2.v(1))
            }

            22 -> {
                val member = first as R5.E0_2?
                val user = second as R5.O1_2?
                val fallbackName = third as String
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // The name is the first non-null value of member.e, user.x, user.v and user.c,
                    // and fallbackName is used last. For example, with member null, user.x null
                    // and user.v set, user.v is chosen; with both member and user null,
                    // fallbackName is used.
                    var name: String? = member?.e
                    if (name == null) {
                        name = user?.x
                        if (name == null) {
                            name = user?.v
                            if (name == null) {
                                name = user?.c
                                if (name == null) {
                                    name = fallbackName
                                }
                            }
                        }
                    }
                    // The two avatar sources are passed separately: user?.y as it is, and
                    // member?.c turned into avatarUrl by joining a fixed prefix with its c field
                    // through g_2.C. A null member, or a null member.c, gives a null avatarUrl.
                    val avatar = user?.y
                    val memberAvatar = member?.c
                    val avatarUrl: String? = if (memberAvatar != null) {
                        g_2.C("https://chat.example/autumn/avatars/", memberAvatar.c)
                    } else {
                        null
                    }
                    // presence is user.H.v when both are present and null otherwise; online is
                    // user.Z when set and false otherwise. Both go through w5.a_2.A before the
                    // call.
                    var presence: String? = null
                    if (user != null) {
                        val status = user.H
                        if (status != null) {
                            presence = status.v
                        }
                    }
                    var online = false
                    if (user != null) {
                        val onlineFlag = user.Z
                        if (onlineFlag != null) {
                            online = onlineFlag
                        }
                    }
                    // fallbackName is passed as its own argument as well as being the last name
                    // choice, so it reaches w5.a_2.w even when another name wins.
                    w5.a_2.w(
                        name, fallbackName, null, w5.a_2.A(presence, online), avatar, avatarUrl,
                        0.0f, 0.0f, null, null, null, composer, 0, 0, 4036
                    )
                } else {
                    composer.S()
                }
            }

            23 -> {
                val text = first as String
                val color = second as Y0.r_2
                val modifier = third as R0.s_2
                val composer = p1 as F0.n_2
                t5.g_2.r(text, color, modifier, composer, F0.b_2.v(1))
            }

            24 -> {
                // The captures come from the second constructor, with the modifier in first and
                // the content in second, and they are read here in that swapped order.
                val content = second as N0.t_2
                val modifier = first as R0.s_2
                val secondContent = third as N0.t_2
                val composer = p1 as F0.n_2
                w5.a_2.b(content, modifier, secondContent, composer, F0.b_2.v(391))
            }

            25 -> {
                val model = first as k4.j
                val text = second as String
                val state = third as y6.m_2
                val composer = p1 as F0.n_2
                y6.n_2.b(model, text, state, composer, F0.b_2.v(1))
            }

            26 -> {
                val firstText = first as String
                val secondText = second as String
                val thirdText = third as String
                val composer = p1 as F0.n_2
                z5.e_2.a(firstText, secondText, thirdText, composer, F0.b_2.v(1))
            }

            else -> {
                // Reached by caseId 27 from the first secondary constructor. contentPadding and
                // model come from first and third, and model is wrapped into an x6.r0_2 content
                // lambda for E_2.b.
                val content = second as N0.t_2
                val contentPadding = first as v1_2
                val model = third as k4.j
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    E_2.b(
                        content, null, N0.u_2.d(-667575864, x6.r0_2(model, 6), composer), null,
                        0.0f, 0.0f, null, null, contentPadding, composer, 384
                    )
                } else {
                    composer.S()
                }
            }
        }
        // Every branch, including a skipped pass, ends here with Unit.
        return Unit
    }
}
