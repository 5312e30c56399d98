/*
 * Renders text in one of several composable layouts, chosen by mode when the object is invoked
 * with a composer and an int. Modes 0 and 1 hand text to ActionContent.textContent. Mode 2 builds
 * a box holding ImagePreview.content with remembered zoom state. Mode 6 builds a row with a
 * polygon-clipped badge and a formatted message, and every other mode passes text to j8_2.b. Each
 * node opened in modes 2 and 6 is set up in the same order: c0, then l or m0, then the policy,
 * local map, key hash and modifier.
 */
package app.ui.actions

import A0.j8_2
import A0.v3_2
import A0.w3_2
import A0.w5_2
import A0.y3_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import app.brand.ImagePreview
import app.ui.common.ComposableLambdas
import app.brand.O5
import app.brand.l6_2
import app.brand.w7_2

class ErrorContent @JvmOverloads constructor(
    val text: String?,
    val mode: Int = 6
) : Function2<F0.n_2, Int, Unit> {

    // The second argument is not used.
    constructor(text: String?, extra: Int, mode: Int) : this(text, mode)

    /**
     * Only the low two bits of intValue are read, and only outside modes 0 and 1; those two modes
     * ignore it and pass flags from F0.b_2.v(1) to ActionContent.textContent.
     */
    override fun invoke(composer: F0.n_2, intValue: Int) {
        when (mode) {
            0 -> {
                val flags = F0.b_2.v(1)
                ActionContent.textContent(text, composer, flags)
            }
            1 -> {
                val flags = F0.b_2.v(1)
                ActionContent.textContent(text, composer, flags)
            }
            2 -> {
                val c = composer as F0.s_2
                // The layout is built only when P accepts intValue and 1 together with whether the
                // low two bits differ from 2. For example, intValue 3 gives 1 and true, while
                // intValue 2 gives 0 and false; when P rejects them, S is called and nothing is
                // built.
                if (c.P(intValue and 1, (intValue and 3) != 2)) {
                    val clipped = w7_2.a(R0.p_2.c, Y0.M_2.a)
                    val fillElement: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = clipped.N(fillElement)
                    val measurePolicy = h0.p_2.d(R0.c_2.a, false)
                    val keyHash = c.P
                    val localMap = c.m()
                    val materialized = R0.a_2.c(c, boxModifier)
                    val nodeFactory = q1.k.b
                    // Opens the box node, which stays open until the p(true) near the end of this
                    // branch, so everything set up in between belongs to it; l(nodeFactory) runs
                    // when O is true and m0 otherwise.
                    c.c0()
                    if (c.O) {
                        c.l(nodeFactory)
                    } else {
                        c.m0()
                    }
                    F0.b_2.q(c, measurePolicy, q1.k.g)
                    F0.b_2.q(c, localMap, q1.k.f)
                    val setKeyHash = q1.k.j_2
                    // The key hash is written through setKeyHash when O is true or when the value
                    // returned by M no longer equals keyHash, so an unchanged hash is not written
                    // again.
                    if (c.O || c.M() != keyHash) {
                        V.G_2.q(keyHash, c, keyHash, setKeyHash)
                    }
                    F0.b_2.q(c, materialized, q1.k.d)
                    var zoomSpec = Gb.e_2(2)
                    c.Z(877571028)
                    val fallback = true
                    if ((2 and 1) != 0) {
                        zoomSpec = Gb.e_2(3)
                    }
                    c.Z(1516802362)

                    // Zoom state that survives recreation through its saver
                    val inputs = arrayOf<Any>()
                    val saver = Gb.N_2.l
                    val key: Boolean = true
                    c.Z(1157296644)
                    val keyChanged = c.g(key)
                    var init = c.M()
                    val empty = F0.m_2.a
                    // Gb.P_2(0) is created and stored with j0 only when g reports that the key
                    // changed or M returns the F0.m_2.a sentinel; otherwise the value M returned
                    // earlier is reused as the initializer.
                    if (keyChanged || init === empty) {
                        init = Gb.P_2(0)
                        c.j0(init)
                    }
                    c.p(false)
                    val zoomStateHolder = l6_2.e(inputs, saver, init as Function0<*>, c, 72, 4) as Gb.N_2
                    // f and g are reassigned on every invoke, so the holder picks up zoomSpec and
                    // the layout direction read from r1.s0_2.n even when it was restored rather
                    // than created.
                    zoomStateHolder.f.value = zoomSpec
                    val layoutDirection = c.k(r1.s0_2.n) as N1.m_2
                    zoomStateHolder.g = layoutDirection
                    c.p(false)
                    if (zoomStateHolder.f()) {
                        val offset = zoomStateHolder.a()
                        // These five values key the effect below: the offset wrapped in X0.e_2,
                        // d.value, c.value, c(), and a flag that is false when b() is non-null and
                        // true otherwise.
                        val zoomGestures = arrayOf<Any?>(
                            X0.e_2(offset),
                            zoomStateHolder.d.value as R0.e_2,
                            zoomStateHolder.c.value as o1.m_2,
                            zoomStateHolder.c(),
                            if (zoomStateHolder.b() != null) false else fallback
                        )
                        c.Z(1157296644)
                        val holderChanged = c.g(zoomStateHolder)
                        var effect = c.M()
                        if (holderChanged || effect === empty) {
                            effect = Gb.O_2(zoomStateHolder, null)
                            c.j0(effect)
                        }
                        c.p(false)
                        val block = effect as Function2<*, *, *>
                        val context = c.b.h()
                        val keys = zoomGestures.copyOf(5)
                        // Restart the effect when any of its keys changed
                        var changed = false
                        for (item in keys) {
                            // or does not short-circuit, so g is called for all five keys even
                            // after one has reported a change.
                            changed = changed or c.g(item)
                        }
                        val current = c.M()
                        // F0.Z_2 is rebuilt from the current context and the block remembered
                        // against zoomStateHolder, then stored via j0, when any key changed or
                        // nothing was stored yet.
                        if (changed || current === empty) {
                            c.j0(F0.Z_2(context, block))
                        }
                    }
                    c.p(false)
                    c.Z(-447278043)
                    c.Z(1157296644)
                    val stateChanged = c.g(zoomStateHolder)
                    var imageState = c.M()
                    if (stateChanged || imageState === F0.m_2.a) {
                        imageState = Gb.s_2(zoomStateHolder)
                        c.j0(imageState)
                    }
                    c.p(false)
                    val zoomableState = imageState as Gb.s_2
                    c.p(false)
                    ImagePreview.content(text, fillElement, zoomableState, c, 432)
                    c.p(true)
                } else {
                    c.S()
                }
            }
            3 -> {
                composer as F0.s_2
                // Modes 3, 4 and 5 share mode 2's guard and, when it passes, hand text straight to
                // j8_2.b with 262142 as the final argument and the other optional arguments null,
                // zero or false.
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    j8_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.S()
                }
            }
            4 -> {
                composer as F0.s_2
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    j8_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.S()
                }
            }
            5 -> {
                composer as F0.s_2
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    j8_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.S()
                }
            }
            6 -> {
                composer as F0.s_2
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    // spacing is passed to a_2.m alongside 16f for the row modifier, and again to
                    // c_2.s for the call after the badge box.
                    val spacing = 10f
                    val baseModifier = R0.p_2.c
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.m(baseModifier, spacing, 16f), 1.0f
                    )
                    val rowPolicy = h0.u0_2.a(h0.j.a, R0.c_2.k, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.m()
                    val rowMaterialized = R0.a_2.c(composer, rowModifier)
                    val nodeFactory = q1.k.b
                    // Opens the row node, which stays open until the final p(true) of this branch
                    // and so contains the badge box, the c_2.s call and the message.
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = q1.k.g
                    F0.b_2.q(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = q1.k.f
                    F0.b_2.q(composer, rowLocalMap, setLocalMap)
                    val setKeyHash = q1.k.j_2
                    if (composer.O || composer.M() != rowKeyHash) {
                        V.G_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = q1.k.d
                    F0.b_2.q(composer, rowMaterialized, setModifier)

                    // Badge outline, built once and cached; each point is packed as x << 32 | y
                    val shapes: y3_2 = w3_2.a
                    // w3_2.r holds the polygon built from y3_2.a with 2 and 4, so the eight points
                    // below are packed and turned into a shape only while it is still null, and
                    // later invokes reuse it.
                    var polygon = w3_2.r
                    if (polygon == null) {
                        val points = arrayOf(
                            v3_2((0.5f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)),
                            v3_2((0.704f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)),
                            v3_2((0.704f.toRawBits().toLong() shl 32) or (0.065f.toRawBits().toLong() and 0xffffffffL)),
                            v3_2((0.843f.toRawBits().toLong() shl 32) or (0.065f.toRawBits().toLong() and 0xffffffffL)),
                            v3_2((0.843f.toRawBits().toLong() shl 32) or (0.148f.toRawBits().toLong() and 0xffffffffL)),
                            v3_2((0.926f.toRawBits().toLong() shl 32) or (0.148f.toRawBits().toLong() and 0xffffffffL)),
                            v3_2((0.926f.toRawBits().toLong() shl 32) or (0.296f.toRawBits().toLong() and 0xffffffffL)),
                            v3_2((1.0f.toRawBits().toLong() shl 32) or (0.296f.toRawBits().toLong() and 0xffffffffL))
                        )
                        polygon = y3_2.a(shapes, listOf(*points), 2, 4).a()
                        w3_2.r = polygon
                    }
                    // The badge is R0.p_2.c clipped by w5_2.A of the cached polygon, given the
                    // scheme's errorContainer color with Y0.M_2.a, and passed through c_2.o with
                    // 40f.
                    val badgeModifier = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.a_2.b(
                            w7_2.a(baseModifier, w5_2.A(polygon, composer)),
                            (composer.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).getErrorContainer_0d7_KjU(),
                            Y0.M_2.a
                        ),
                        40f
                    )
                    val boxPolicy = h0.p_2.d(R0.c_2.e, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.m()
                    val boxMaterialized = R0.a_2.c(composer, badgeModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, boxPolicy, setMeasurePolicy)
                    F0.b_2.q(composer, boxLocalMap, setLocalMap)
                    if (composer.O || composer.M() != boxKeyHash) {
                        V.G_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    F0.b_2.q(composer, boxMaterialized, setModifier)
                    val contentColor = A0.Q0_2.a
                    // Content from ComposableLambdas.errorBadgeContent is run with A0.g_2.b of the
                    // scheme's onErrorContainer color and A0.Q0_2.a.
                    F0.b_2.a(
                        A0.g_2.b(
                            (composer.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).getOnErrorContainer_0d7_KjU(),
                            contentColor
                        ),
                        ComposableLambdas.errorBadgeContent,
                        composer,
                        56
                    )
                    composer.p(true)
                    h0.b_2.b(composer, androidx.compose.foundation.layout.c_2.s(baseModifier, spacing))
                    val name = text
                    val message: String
                    // A non-null text becomes the only format argument of id 2131952151 through
                    // O5.b. A null text falls to A0.g_2.g with id 2131952150 and no argument, and
                    // each branch uses its own group key.
                    if (name != null) {
                        composer.Y(1121796251)
                        message = O5.b(2131952151, arrayOf<Any>(name), composer)
                        composer.p(false)
                    } else {
                        message = A0.g_2.g(composer, 1121800395, 2131952150, composer, false)
                    }
                    j8_2.b(message, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            7 -> {
                composer as F0.s_2
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    val value = text
                    // text must be non-null in this mode, since !! throws a NullPointerException
                    // on null; whitespace-only text produces no call to j8_2.b.
                    if (!value!!.isBlank()) {
                        composer.Y(-1843758404)
                        j8_2.b(value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0,
                            24960, 241662)
                    } else {
                        // The blank case still opens a group, under a different key, so Y is
                        // followed by p(false) in both cases.
                        composer.Y(-1847573016)
                    }
                    composer.p(false)
                } else {
                    composer.S()
                }
            }
            else -> {
                composer as F0.s_2
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    j8_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.S()
                }
            }
        }
    }
}
