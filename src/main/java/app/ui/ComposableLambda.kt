/*
 * Packs thirty lambda bodies behind one Function3 class: invoke switches on the constructor's
 * index, sends 0 through 28 to the body with that number, and sends any other value, negative ones
 * included, to invoke_29. Bodies 0 to 2 cast their three arguments to o1.S_2, o1.O_2 and N1.a_2,
 * measure the o1.O_2, and return what o1.S_2.u or o1.S_2.k builds. Every other body returns Unit.
 * Bodies 3 to 29 cast p1 to a composer; all of them except invoke_26 call composer.P with bits
 * taken from the Int in p2, run their content when it returns true, and call composer.S otherwise.
 * Two bodies build a vector icon on first use and keep it in a static field for later calls.
 * Callers must pass the argument types each body casts to, because a mismatch throws
 * ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme

/**
 * Holds several composable content blocks and layout measure blocks; [index] selects which one runs.
 */
class ComposableLambda(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Argument use differs by index: receiver is read only for 0, 1, 2 and the fallback, and 3 to
     * 28 drop it. For example, index 7 runs invoke_7(p1, p2), while index 29, 30 or -1 all land in
     * invoke_29 with the receiver.
     */
    override fun invoke(receiver: Any?, p1: Any?, p2: Any?): Any? {
        return when(index) {
            0 -> invoke_0(receiver, p1, p2)
            1 -> invoke_1(receiver, p1, p2)
            2 -> invoke_2(receiver, p1, p2)
            3 -> invoke_3(p1, p2)
            4 -> invoke_4(p1, p2)
            5 -> invoke_5(p1, p2)
            6 -> invoke_6(p1, p2)
            7 -> invoke_7(p1, p2)
            8 -> invoke_8(p1, p2)
            9 -> invoke_9(p1, p2)
            10 -> invoke_10(p1, p2)
            11 -> invoke_11(p1, p2)
            12 -> invoke_12(p1, p2)
            13 -> invoke_13(p1, p2)
            14 -> invoke_14(p1, p2)
            15 -> invoke_15(p1, p2)
            16 -> invoke_16(p1, p2)
            17 -> invoke_17(p1, p2)
            18 -> invoke_18(p1, p2)
            19 -> invoke_19(p1, p2)
            20 -> invoke_20(p1, p2)
            21 -> invoke_21(p1, p2)
            22 -> invoke_22(p1, p2)
            23 -> invoke_23(p1, p2)
            24 -> invoke_24(p1, p2)
            25 -> invoke_25(p1, p2)
            26 -> invoke_26(p1, p2)
            27 -> invoke_27(p1, p2)
            28 -> invoke_28(p1, p2)
            else -> invoke_29(receiver, p1, p2)
        }
    }
    /**
     * When (changed and 6) is 0, bits 1 and 2 are both clear, so this body fills one of them from
     * composer.d(iconSize.c): it sets 4 when composer.d returns true and 2 otherwise. Values
     * already present in those bits are kept as passed.
     */
    private fun invoke_29(receiver: Any?, p1: Any?, p2: Any?): Any? {
        val iconSize = receiver as N1.f_2
        var changed = p2 as Int
        val composer = p1 as F0.s_2
        if ((changed and 6) == 0) {
            changed = changed or if (composer.d(iconSize.c)) 4 else 2
        }
        // Mask 0x13 covers bits 0, 1 and 4, so the test fails only for the pattern 18. Starting
        // from 16: if composer.d returned false, changed becomes 18, 18 and 19 is 18, and
        // composer.S runs. If composer.d returned true, changed becomes 20, 20 and 19 is 16, and
        // the content runs.
        if (composer.P(changed and 1, (changed and 0x13) != 18)) {
            // Keep composer.d above and c_2.o here reading the same iconSize.c, since changed
            // records the composer.d result for that value.
            W2_2.a(app.brand.N5_2.a(2131231003, 6, composer), null, c_2.o(R0.p_2.c, iconSize.c), 0L, composer, 48, 8)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Mask 0x11 covers bits 0 and 4, and (changed and 0x11) equals 16 only when bit 4 is set and
     * bit 0 is clear. A changed of 16 makes the second argument false, so composer.S runs. Values
     * of 0 or 17 make it true. Every body from 3 to 28 except invoke_26 uses this same test.
     */
    private fun invoke_28(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            W2_2.a(app.brand.N5_2.a(2131230991, 6, composer), null, null, 0L, composer, 48, 12)
            // h0.b_2.b with c_2.s(R0.p_2.c, 8f) sits between the icon call and the text call.
            // Bodies 3, 4, 10, 11, 12, 27 and 28 all use this same 8f step.
            h0.b_2.b(composer, c_2.s(R0.p_2.c, 8f))
            // Unlike the plain text bodies, this call passes 2, false, 1 and then 24960, 241662 in
            // its trailing slots. invoke_27 uses the same values, so keep the two in step.
            j8_2.b(app.brand.O5.c(composer, 2131951804), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1,
                    0, null, composer, 0, 24960, 241662)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Same form as invoke_28, with different resource IDs for the icon and the text.
     */
    private fun invoke_27(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            W2_2.a(app.brand.N5_2.a(2131231029, 6, composer), null, null, 0L, composer, 48, 12)
            h0.b_2.b(composer, c_2.s(R0.p_2.c, 8f))
            j8_2.b(app.brand.O5.c(composer, 2131952496), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1,
                    0, null, composer, 0, 24960, 241662)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Ignores p2 entirely, so there are no changed bits and no call to composer.P or composer.S.
     * Its content runs on every call.
     */
    private fun invoke_26(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.n_2
        h0.b_2.b(composer, c_2.f(R0.p_2.c, 16f))
        val text = app.brand.O5.c(composer, 2131952603)
        val typographyLocal: F0.l1_2 = F8_2.a
        // p1 is cast twice: to F0.n_2 for h0.b_2.b and j8_2.b, and to F0.s_2 for the k lookups.
        // The same object must therefore be both types, or the second cast throws.
        val composerImpl = composer as F0.s_2
        val style = (composerImpl.k(typographyLocal) as D8_2).l
        // ColorScheme.error is a Color whose value is a ULong. toLong keeps the same 64 bits,
        // giving the Long passed in j8_2.b's third slot.
        val errorColor = (composerImpl.k(LocalColorScheme) as ColorScheme).error.value.toLong()
        // The style from D8_2.l fills the slot that most other text calls leave null. The last
        // integer is 131066 here instead of the 262142 used by the plain bodies.
        j8_2.b(text, null, errorColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                131066)
        return Unit
    }
    /**
     * Bodies 25 down to 22 share this exact form and differ only in the resource ID passed to
     * app.brand.O5.c.
     */
    private fun invoke_25(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131951702), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_24(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131952244), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_23(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131952389), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_22(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131952390), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Has no content branch, so when composer.P returns true nothing further is called.
     */
    private fun invoke_21(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        // Empty item: only skips when nothing changed.
        if (!composer.P(changed and 1, (changed and 0x11) != 16)) {
            composer.S()
        }
        return Unit
    }
    /**
     * Bodies 20, 19 and 18 pass literal strings instead of looking text up through app.brand.O5.c.
     * They put 6 after composer where the looked-up text calls put 0.
     */
    private fun invoke_20(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b("I shall not risk it.", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 6, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_19(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b("I dare to try!", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_18(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b("OK", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    262142)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Plain text body; it matches invoke_16 except for the resource ID.
     */
    private fun invoke_17(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131952129), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_16(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131952131), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Fetches a style through composer.k(F8_2.a), casts it to D8_2 and passes its f_3. That style
     * comes with 131070 in the last slot, as in invoke_14.
     */
    private fun invoke_15(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131951727), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, (composer.k(F8_2.a) as D8_2).f_3, composer, 0, 0, 131070)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Literal-text form of invoke_15: same style lookup and trailing 131070, with 6 after composer
     * because the text is not looked up.
     */
    private fun invoke_14(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b("Inspect AST", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.k(F8_2.a) as D8_2).f_3, composer, 6, 0, 131070)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Plain text body of the same form as invoke_5 through invoke_9.
     */
    private fun invoke_13(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131952509), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_12(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            // The icon is built once and cached in a static field.
            var icon: e1.f_2? = app.brand.A6_2.a
            // The path is built only while app.brand.A6_2.a is null. The builder result is stored
            // back into it before W2_2.b, so later calls skip straight to drawing.
            if (icon == null) {
                val builder = e1.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                e1.I_2.a
                val fill = Y0.T_2(Y0.v_2.b)
                // The path nodes are added to this list in order and then handed, together with
                // fill, to e1.e_2.a. Reordering the adds changes the path.
                val nodes = ArrayList<Any?>(32)
                nodes.add(e1.n_2(9.0f, 16.17f))
                nodes.add(e1.m_2(4.83f, 12.0f))
                nodes.add(e1.u_2(-1.42f, 1.41f))
                nodes.add(e1.m_2(9.0f, 19.0f))
                nodes.add(e1.m_2(21.0f, 7.0f))
                nodes.add(e1.u_2(-1.41f, -1.41f))
                nodes.add(e1.j.c)
                e1.e_2.a(builder, nodes, fill, 1.0f, null, 1.0f, 2, 1.0f)
                icon = builder.b()
                app.brand.A6_2.a = icon
            }
            // Takes the cached icon through W2_2.b, whereas the resource-ID bodies call W2_2.a
            // with app.brand.N5_2.a.
            W2_2.b(icon!!, null, null, 0L, composer, 48, 12)
            h0.b_2.b(composer, c_2.s(R0.p_2.c, 8f))
            j8_2.b(app.brand.O5.c(composer, 2131951767), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Same form as invoke_3: the icon comes from app.brand.B6_2.a() with no local cache, and only
     * the text resource ID differs.
     */
    private fun invoke_11(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            W2_2.b(app.brand.B6_2.a(), null, null, 0L, composer, 48, 12)
            h0.b_2.b(composer, c_2.s(R0.p_2.c, 8f))
            j8_2.b(app.brand.O5.c(composer, 2131951769), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_10(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            // The icon is built once and cached in a static field.
            var icon: e1.f_2? = p8.y6_2.a
            // Builds two sub-paths, each ended by pathBuilder.j(), and stores the icon in
            // p8.y6_2.a. Only a call that finds that field null does this work.
            if (icon == null) {
                val builder = e1.e_2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                e1.I_2.a
                val fill = Y0.T_2(Y0.v_2.b)
                val pathBuilder = D.m0_2(5)
                pathBuilder.v(12.0f, 2.0f)
                pathBuilder.l(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                // nodes is read from pathBuilder.a, and the e1.x_2 and e1.p_2 nodes are added to
                // it between pathBuilder.l and the first pathBuilder.j. Direct adds and
                // pathBuilder calls must keep this interleaved order.
                val nodes = pathBuilder.a
                nodes.add(e1.x_2(4.48f, 10.0f, 10.0f, 10.0f))
                nodes.add(e1.x_2(10.0f, -4.48f, 10.0f, -10.0f))
                nodes.add(e1.p_2(17.52f, 2.0f, 12.0f, 2.0f))
                pathBuilder.j()
                pathBuilder.v(10.0f, 17.0f)
                pathBuilder.u(-5.0f, -5.0f)
                pathBuilder.u(1.41f, -1.41f)
                pathBuilder.t(10.0f, 14.17f)
                pathBuilder.u(7.59f, -7.59f)
                pathBuilder.t(19.0f, 8.0f)
                pathBuilder.u(-9.0f, 9.0f)
                pathBuilder.j()
                // nodes goes to e1.e_2.a with fill only after both sub-paths are closed.
                // builder.b() then yields the icon.
                e1.e_2.a(builder, nodes, fill, 1.0f, null, 1.0f, 2, 1.0f)
                icon = builder.b()
                p8.y6_2.a = icon
            }
            W2_2.b(icon!!, null, null, 0L, composer, 48, 12)
            h0.b_2.b(composer, c_2.s(R0.p_2.c, 8f))
            j8_2.b(app.brand.O5.c(composer, 2131951781), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Bodies 9, 8, 7, 6 and 5 share this single-text form and differ only in the resource ID
     * passed to app.brand.O5.c.
     */
    private fun invoke_9(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131951773), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_8(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131951668), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_7(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131951655), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_6(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131951658), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    private fun invoke_5(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            j8_2.b(app.brand.O5.c(composer, 2131951667), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * The icon comes from a resource ID via app.brand.N5_2.a and W2_2.a, as in invoke_27 and
     * invoke_28, followed by the 8f step and the text.
     */
    private fun invoke_4(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            W2_2.a(app.brand.N5_2.a(2131230969, 6, composer), null, null, 0L, composer, 48, 12)
            h0.b_2.b(composer, c_2.s(R0.p_2.c, 8f))
            j8_2.b(app.brand.O5.c(composer, 2131951674), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * Pairs the uncached app.brand.B6_2.a() icon with text; invoke_11 repeats this with another
     * text ID.
     */
    private fun invoke_3(p1: Any?, p2: Any?): Any? {
        val composer = p1 as F0.s_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            W2_2.b(app.brand.B6_2.a(), null, null, 0L, composer, 48, 12)
            h0.b_2.b(composer, c_2.s(R0.p_2.c, 8f))
            j8_2.b(app.brand.O5.c(composer, 2131951673), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 262142)
        } else {
            composer.S()
        }
        return Unit
    }
    /**
     * N1.b_2.i gets 0 and doublePadding as its second and third arguments. With paddingPx 8,
     * doublePadding is 16, so a placeable.v of 100 gives height 84 while placeable.c passes
     * through unchanged. u2_2 receives paddingPx, 1 and the placeable.
     */
    private fun invoke_2(receiver: Any?, p1: Any?, p2: Any?): Any? {
        val scope = receiver as o1.S_2
        val measurable = p1 as o1.O_2
        val constraints = p2 as N1.a_2
        // Measures with twice the vertical padding added, then lays out without it.
        val paddingPx = scope.E0(B0.c_2.b)
        val doublePadding = paddingPx * 2
        val placeable = measurable.v(N1.b_2.i(constraints.a, 0, doublePadding))
        val height = placeable.v - doublePadding
        return o1.S_2.u(scope, placeable.c, height, u2_2(paddingPx, 1, placeable))
    }
    /**
     * Mirror of invoke_2: the padding goes in the second argument of N1.b_2.i and is taken off
     * placeable.c, while placeable.v passes through. With paddingPx 8 and placeable.c 100,
     * o1.S_2.u receives 84 first, and u2_2 receives 2 instead of 1.
     */
    private fun invoke_1(receiver: Any?, p1: Any?, p2: Any?): Any? {
        val scope = receiver as o1.S_2
        val measurable = p1 as o1.O_2
        val constraints = p2 as N1.a_2
        // Measures with twice the horizontal padding added, then lays out without it.
        val paddingPx = scope.E0(B0.c_2.a)
        val doublePadding = paddingPx * 2
        val placeable = measurable.v(N1.b_2.i(constraints.a, doublePadding, 0))
        val height = placeable.v
        return o1.S_2.u(scope, placeable.c - doublePadding, height, u2_2(paddingPx, 2, placeable))
    }
    /**
     * Measures with constraints.a unchanged and passes placeable.c and placeable.v straight to
     * o1.S_2.k, together with C_2(1) and I_2(placeable, 0). Unlike invoke_1 and invoke_2, it
     * subtracts nothing and calls k rather than u.
     */
    private fun invoke_0(receiver: Any?, p1: Any?, p2: Any?): Any? {
        val scope = receiver as o1.S_2
        val placeable = (p1 as o1.O_2).v((p2 as N1.a_2).a)
        return o1.S_2.k(scope, placeable.c, placeable.v, C_2(1), I_2(placeable, 0))
    }
}
