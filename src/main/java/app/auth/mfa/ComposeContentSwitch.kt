/*
 * Supplies the bodies of many small composable lambdas from one class: invoke switches on the
 * selector given at construction and runs the matching branch. Each branch casts its three
 * arguments to a receiver scope, a composer and an Int of change flags. It then asks the composer
 * whether it may skip, and either emits its content or only calls S. Most branches emit a single
 * text from a string resource or a literal; a few emit an icon, a column layout or a styled text.
 * No state is kept beyond the selector, so one instance always runs the same branch, and invoke
 * returns Unit for every selector.
 */
package app.auth.mfa

import A0.D8_2
import A0.F8_2
import A0.Q0_2
import A0.W2_2
import A0.j8_2
import A0.w5_2
import B0.t0_2
import F0.s_2
import R0.p_2
import V.G_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.graphics.Color
import app.brand.ScreenContent
import app.ui.theme.TypographyDefaults
import h0.n0_2
import h0.v_2
import h0.w0_2
import app.brand.N5_2
import app.brand.O5
import app.brand.d6_2

// Bodies of several composable content slots; [selector] picks which one runs.
class ComposeContentSwitch(val selector: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The casts throw ClassCastException when the caller passes arguments of other types, and p3
     * must be a non-null Int in every branch. The first argument is cast only as a type check in
     * every branch except 20, which reads it as padding.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Selectors 0 through 28 have their own branches; any other value, negative ones included,
        // falls to else.
        when (selector) {
            0 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                // Runs the body unless the composer allows skipping it
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The measure policy is built from h0.j.c and R0.c_2.n with flag 48; case 20
                    // builds it the same way but with R0.c_2.m and flag 0.
                    val measurePolicy = v_2.a(h0.j.c, R0.c_2.n, composer, 48)
                    // keyHash is read before the node is emitted so that the comparison with M()
                    // below can tell whether the stored value must be rewritten.
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val modifier = R0.a_2.c(composer, p_2.c)
                    val factory = q1.k.b
                    // Emits a column layout node and fills in its properties
                    composer.c0()
                    // When O is true the node is created from factory through l; otherwise m0 is
                    // called instead.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    // Each F0.b_2.q call pairs a value with a q1.k target. The order is measure
                    // policy, locals map, keyHash (only when needed) and then modifier, and case
                    // 20 repeats that order exactly.
                    F0.b_2.q(composer, measurePolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val setKeyHash = q1.k.j_2
                    // keyHash is written only on the O path or when M() returns something other
                    // than keyHash, so an unchanged value causes no write.
                    if (composer.O || composer.M() != keyHash) {
                        G_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    F0.b_2.q(composer, modifier, q1.k.d)
                    // Fixed English text passed with flag 6, as in the other literal-string
                    // branches; M1.k(3) fills the tenth argument here and in the next call.
                    j8_2.b("Try new login experience", null, 0L, null, 0L, null, null, null, 0L, M1.k(3), 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 261118)
                    // The second line keeps M1.k(3) at position ten and adds d6_2.f(12) at
                    // position five and F1.w_2.H at position seven. Its color comes from the Color
                    // read through composer.k(Q0_2.a), whose value is passed with 0.5f into
                    // Y0.v_2.b.
                    j8_2.b("(beta)", null, Y0.v_2.b(0.5f, (composer.k(Q0_2.a) as Color).value.toLong()), null, d6_2.f(12), null,
                        F1.w_2.H, null, 0L, M1.k(3), 0L, 0, false, 0, 0, null, composer, 1597446, 0, 261034)
                    // p(true) closes the block opened by c0. Every c0 in this file is followed by
                    // p(true) in the same branch, so keep them paired when editing.
                    composer.p(true)
                } else {
                    // On the skip path this branch emits nothing itself and only calls S; every
                    // other branch does the same.
                    composer.S()
                }
            }
            1 -> {
                // This is the only branch whose receiver is t0_2.
                p1 as t0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The text comes from a resource id looked up through O5.c with the composer.
                    // Resource-text branches pass flag 0, where literal strings pass 6.
                    j8_2.b(O5.c(composer, 2131952273), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            2 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 2, 13 and 15 pass the same resource id with identical arguments, so
                    // they show the same text.
                    j8_2.b(O5.c(composer, 2131951680), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            3 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b(O5.c(composer, 2131951986), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            4 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 4, 5, 12 and 16 share this resource id and are otherwise identical
                    // calls.
                    j8_2.b(O5.c(composer, 2131952227), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            5 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b(O5.c(composer, 2131952227), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            6 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b(O5.c(composer, 2131951702), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            7 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // A literal string with flag 6, the same pattern as cases 8 and 25 to 28 and
                    // the else branch.
                    j8_2.b("Log In", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else {
                    composer.S()
                }
            }
            8 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b("Sign Up", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else {
                    composer.S()
                }
            }
            9 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The icon painter comes from N5_2.a with flag 6, and its size comes from
                    // c_2.o(p_2.c, 12f). Flags 432 and 8 differ from the icon calls in cases 19,
                    // 23 and 24, which pass no modifier.
                    W2_2.a(N5_2.a(2131231030, 6, composer), null, c_2.o(p_2.c, 12f), 0L, composer, 432, 8)
                } else {
                    composer.S()
                }
            }
            10 -> {
                // Cases 10 and 11 take a k0.k receiver instead of w0_2.
                p1 as k0.k
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val text = O5.c(composer, 2131951842)
                    // The style is labelMedium from the D8_2 read through composer.k(F8_2.a); the
                    // cast throws if that value has another type.
                    val style = (composer.k(F8_2.a) as D8_2).labelMedium
                    // The modifier chains c_2.d(p_2.c, 1.0f) into a_2.l with 8f. Flag 48 and mask
                    // 131068 are specific to this call, which sets both a modifier and a style.
                    j8_2.b(text, a_2.l(c_2.d(p_2.c, 1.0f), 8f), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false,
                        0, 0, style, composer, 48, 0, 131068)
                } else {
                    composer.S()
                }
            }
            11 -> {
                p1 as k0.k
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Calls w5_2.g with null, 0.0f and 0L plus mask 7, and emits no text of its
                    // own.
                    w5_2.g(null, 0.0f, 0L, composer, 0, 7)
                } else {
                    composer.S()
                }
            }
            12 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b(O5.c(composer, 2131952227), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            13 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b(O5.c(composer, 2131951680), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            14 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Case 14 is the only branch that passes this resource id.
                    j8_2.b(O5.c(composer, 2131952506), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            15 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b(O5.c(composer, 2131951680), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            16 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b(O5.c(composer, 2131952227), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            17 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b(O5.c(composer, 2131952250), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            18 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b(O5.c(composer, 2131952402), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            19 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 19, 23 and 24 share one layout: an icon with flags 48 and 12, then
                    // h0.b_2.b with an 8f size from c_2.s, then resource text.
                    W2_2.a(N5_2.a(2131230989, 6, composer), null, null, 0L, composer, 48, 12)
                    h0.b_2.b(composer, c_2.s(p_2.c, 8f))
                    // Unlike cases 23 and 24, this text takes bodySmall from the D8_2 theme value
                    // and uses mask 131070.
                    j8_2.b(O5.c(composer, 2131951962), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(F8_2.a) as D8_2).bodySmall, composer, 0, 0, 131070)
                } else {
                    composer.S()
                }
            }
            20 -> {
                // This is the only branch that uses its first argument: the padding feeds the
                // column modifier below.
                val padding = p1 as n0_2
                val composer = p2 as s_2
                var changed = p3 as Int
                // Records whether the padding argument changed since the last composition
                if ((changed and 6) == 0) {
                    // Trace: with changed = 0, g(padding) false gives 2 and true gives 4. If the
                    // caller already set bit 2 or bit 4, its value is kept and g is not called.
                    changed = changed or (if (composer.g(padding)) 4 else 2)
                }
                // Mask 0x13 adds bit 2 to the usual 0x11. With changed = 18, 18 and 0x13 = 18 and
                // the low bit is clear, so the branch may skip. With changed = 20 the result is
                // 16, so it runs.
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    // The padding is applied to p_2.c first, and c_2.c is chained after it.
                    val columnModifier = a_2.k(p_2.c, padding).then(c_2.c)
                    val measurePolicy = v_2.a(h0.j.c, R0.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val modifier = R0.a_2.c(composer, columnModifier)
                    val factory = q1.k.b
                    // Emits a column layout node and fills in its properties
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, measurePolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val setKeyHash = q1.k.j_2
                    if (composer.O || composer.M() != keyHash) {
                        G_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    F0.b_2.q(composer, modifier, q1.k.d)
                    // ScreenContent.render, called with flag 6, is the only child emitted inside
                    // this column.
                    ScreenContent.render(composer, 6)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            21 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The eighth argument takes TypographyDefaults.labelTextItems. Flag 12582912
                    // and mask 262014 match case 22, which passes sliderItems in that position
                    // instead.
                    j8_2.b(O5.c(composer, 2131952451), null, 0L, null, 0L, null, null, TypographyDefaults.labelTextItems,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 12582912, 0, 262014)
                } else {
                    composer.S()
                }
            }
            22 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b(O5.c(composer, 2131952452), null, 0L, null, 0L, null, null, TypographyDefaults.sliderItems,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 12582912, 0, 262014)
                } else {
                    composer.S()
                }
            }
            23 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                // This branch has the same structure as case 24 and differs only in the icon and
                // resource ids.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    W2_2.a(N5_2.a(2131231007, 6, composer), null, null, 0L, composer, 48, 12)
                    h0.b_2.b(composer, c_2.s(p_2.c, 8f))
                    j8_2.b(O5.c(composer, 2131952413), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            24 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    W2_2.a(N5_2.a(2131231006, 6, composer), null, null, 0L, composer, 48, 12)
                    h0.b_2.b(composer, c_2.s(p_2.c, 8f))
                    j8_2.b(O5.c(composer, 2131952412), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            25 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Literal text with the same flag and mask as cases 7 and 8.
                    j8_2.b("OK", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                } else {
                    composer.S()
                }
            }
            26 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b("Show Notification Properties", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.S()
                }
            }
            27 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b("Mark latest changelog as unread", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.S()
                }
            }
            28 -> {
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b("Forget physical keyboard spark", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.S()
                }
            }
            else -> {
                // Reached for every selector not matched above, not only 29.
                p1 as w0_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    j8_2.b("Forget early access spark", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.S()
                }
            }
        }
        // Unit is returned whichever branch ran, skipped passes included.
        return Unit
    }
}
