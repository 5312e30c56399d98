/*
 * Returns one of many small functions from a single two-argument function class, with the
 * constructor's base value picking which branch every call runs; any base outside 0 to 28 falls to
 * the final icon branch. Branches 0 and 5 read a state value out of the second argument, 11 packs
 * three fields of a B8_2 into a list, and 1 to 4 and 7 to 10 forward an Int to one of four O_2
 * methods. The remaining branches take a composer and a changed-flag Int and, when the composer's
 * P check passes, emit a string resource through j8_2.b, a painter resource through W2_2.a, or a
 * vector icon. Branches 14 and 18 share the file-level colour lists below with the JoinIconHolder
 * and CreateIconHolder objects, so each icon is rebuilt only when no icon is stored or the colour
 * pair differs from the one it was built with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import A0.B8_2
import A0.W2_2
import A0.j8_2
import A0.k6_2
import A0.l6_2
import A0.p7_2
import A0.r1_2
import A0.s1_2
import D.m0_2
import F0.s_2
import R0.p_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.graphics.SolidColor
import app.brand.CreateIconHolder
import app.brand.JoinIconHolder
import app.brand.PainterResources
import app.brand.StringResources
import app.chat2.PainterImage
import e1.I_2
import e1.e_2
import e1.f_2
import o1.O_2

/**
 * Colour pair the icon in JoinIconHolder was last built with, or null before any build; because a
 * fresh two-colour list never equals null, the first call through selector 14 always builds the
 * icon.
 */
private var joinIconColors: List<Any>? = null
/**
 * Colour pair the icon in CreateIconHolder was last built with; null until selector 18 first
 * builds, which forces that first build.
 */
private var createIconColors: List<Any>? = null

/**
 * Shared lambda body; [base] picks the state saver, intrinsic measurement
 * or composable content to run. Composable contents get the composer as the
 * first argument and the changed flags as the second.
 */
class ScreenLambda(val base: Int) : Function2<Any, Any, Any> {
    /**
     * Every branch returns a value: the composable branches return Unit, the reader branches
     * return whatever they read or call, so callers must know from base which kind of result to
     * expect.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        val selector: Int = base
        // Read on every call whatever the selector, though only selectors 14 and 18 pass it on,
        // each through c_2.o with 48.0f.
        val emptyModifier = p_2.c
        return when (selector) {
            // Selector 0 expects p2 to be an r1_2 and ignores p1; the cast to s1_2 throws if the
            // held value has another type.
            0 -> (p2 as r1_2).b.g.value as s1_2
            12 -> {
                val changed = p2 as Int
                // Only the low two bits are tested: changed = 2 gives 2 and 3 = 2, so
                // parametersChanged is false and skipFlag is 0; changed = 3 gives 3, so it is true
                // with skipFlag 1; changed = 0 gives true with skipFlag 0.
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                // Content is emitted only when P returns true for these two values; on false the
                // branch does nothing but call S and still returns Unit.
                if (composer.P(skipFlag, parametersChanged)) {
                    // In all ten text branches only the string resource id changes; every other
                    // argument to j8_2.b, including the trailing 262142, is the same.
                    j8_2.b(StringResources.getString(composer, 2131951675), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
                // Unit is returned explicitly because invoke must yield Any for every branch.
                Unit
            }
            13 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                // Same flag handling as selector 12; only the string resource differs.
                if (composer.P(skipFlag, parametersChanged)) {
                    j8_2.b(StringResources.getString(composer, 2131951676), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
                Unit
            }
            16 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                // Same shape as selector 12 with a third string resource.
                if (composer.P(skipFlag, parametersChanged)) {
                    j8_2.b(StringResources.getString(composer, 2131951652), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
                Unit
            }
            17 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                // Same shape as selector 12 with another string resource.
                if (composer.P(skipFlag, parametersChanged)) {
                    j8_2.b(StringResources.getString(composer, 2131951653), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
                Unit
            }
            19 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                // Same shape as selector 12 with another string resource.
                if (composer.P(skipFlag, parametersChanged)) {
                    j8_2.b(StringResources.getString(composer, 2131951649), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
                Unit
            }
            20 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                // Same shape as selector 12 with another string resource.
                if (composer.P(skipFlag, parametersChanged)) {
                    j8_2.b(StringResources.getString(composer, 2131951650), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
                Unit
            }
            22 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                // Same shape as selector 12 with another string resource.
                if (composer.P(skipFlag, parametersChanged)) {
                    j8_2.b(StringResources.getString(composer, 2131951716), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
                Unit
            }
            24 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                // Same shape as selector 12 with another string resource.
                if (composer.P(skipFlag, parametersChanged)) {
                    j8_2.b(StringResources.getString(composer, 2131951718), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
                Unit
            }
            26 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                // Same shape as selector 12 with another string resource.
                if (composer.P(skipFlag, parametersChanged)) {
                    j8_2.b(StringResources.getString(composer, 2131951727), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
                Unit
            }
            28 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                // Same shape as selector 12 with another string resource.
                if (composer.P(skipFlag, parametersChanged)) {
                    j8_2.b(StringResources.getString(composer, 2131951726), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
                Unit
            }
            // Selectors 1 and 9 run the same call, as do 2 and 8, 3 and 10, and 4 and 7; each
            // casts p1 to O_2 and p2 to Int and returns the method's result unchanged.
            1 -> (p1 as O_2).W(p2 as Int)
            2 -> (p1 as O_2).q(p2 as Int)
            3 -> (p1 as O_2).b(p2 as Int)
            4 -> (p1 as O_2).p(p2 as Int)
            // Selector 6 ignores p1 and returns the result of a() on the p7_2 passed as p2.
            6 -> (p2 as p7_2).a()
            7 -> (p1 as O_2).p(p2 as Int)
            8 -> (p1 as O_2).q(p2 as Int)
            9 -> (p1 as O_2).W(p2 as Int)
            10 -> (p1 as O_2).b(p2 as Int)
            11 -> {
                val state = p2 as B8_2
                // The list holds a first, then c.h(), then b.h(), so it does not follow the a, b,
                // c field order.
                listOf(state.a, state.c.h(), state.b.h())
            }
            14 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                if (composer.P(skipFlag, parametersChanged)) {
                    // Both branches below end with p(false), so that call follows Y exactly once
                    // whichever branch runs.
                    composer.Y(-2098561703)
                    val scheme = composer.k(LocalColorScheme) as ColorScheme
                    // The cache key is built from the current scheme on every pass, even when the
                    // stored icon is reused.
                    val iconColors = listOf(scheme.secondaryContainer, scheme.onSurface)
                    var icon: f_2? = JoinIconHolder.icon
                    // List equality compares element by element, so a newly built list holding the
                    // same two colours still matches and the stored icon is reused; a change to
                    // either colour forces a rebuild.
                    if (icon != null && iconColors == joinIconColors) {
                        composer.p(false)
                    } else {
                        // Built, then kept in the holder until the scheme colours change
                        val builder = e_2("JoinServer", 518.0f, 338.0f, 518.0f, 338.0f, 0L, 0, false, 224)
                        // The colours are read from the colour scheme when the icon is built.
                        // A later scheme change rebuilds the icon with the new colours.
                        val backgroundFill = SolidColor((composer.k(LocalColorScheme) as ColorScheme).secondaryContainer)
                        val defaultNodes = I_2.a
                        val backgroundPath = m0_2(5)
                        backgroundPath.v(196.04f, 208.6f)
                        backgroundPath.l(174.16f, 186.73f, 174.16f, 151.27f, 196.04f, 129.4f)
                        backgroundPath.t(308.76f, 16.68f)
                        backgroundPath.l(330.63f, -5.19f, 366.08f, -5.19f, 387.95f, 16.68f)
                        backgroundPath.t(500.68f, 129.4f)
                        backgroundPath.l(522.55f, 151.27f, 522.55f, 186.73f, 500.68f, 208.6f)
                        backgroundPath.t(387.95f, 321.32f)
                        backgroundPath.l(366.08f, 343.19f, 330.63f, 343.19f, 308.76f, 321.32f)
                        backgroundPath.t(196.04f, 208.6f)
                        backgroundPath.j()
                        // The background path is added to the builder before the foreground path,
                        // so the foreground is laid over it in the finished icon.
                        e_2.a(builder, backgroundPath.a, backgroundFill, 1.0f, null, 0.0f, 0, 4.0f)
                        val foregroundFill = SolidColor((composer.k(LocalColorScheme) as ColorScheme).onSurface)
                        val foregroundPath = m0_2(5)
                        foregroundPath.v(85.98f, 250.61f)
                        foregroundPath.t(67.19f, 231.99f)
                        foregroundPath.t(116.5f, 182.68f)
                        foregroundPath.r(0.96f)
                        foregroundPath.A(155.32f)
                        foregroundPath.r(116.5f)
                        foregroundPath.t(67.19f, 106.09f)
                        foregroundPath.t(85.98f, 87.39f)
                        foregroundPath.t(167.59f, 169.0f)
                        foregroundPath.t(85.98f, 250.61f)
                        foregroundPath.j()
                        e_2.a(builder, foregroundPath.a, foregroundFill, 1.0f, null, 0.0f, 0, 4.0f)
                        // builder.b() is called only after both paths have been added to the
                        // builder.
                        icon = builder.b()
                        // The icon is stored process-wide in the holder. Later calls through
                        // selector 14 reuse this instance while the scheme colours stay the same.
                        JoinIconHolder.icon = icon
                        // Storing the colours next to the icon lets the next call's comparison
                        // decide whether the holder's icon is still current.
                        joinIconColors = iconColors
                        composer.p(false)
                    }
                    // Reached from both branches: the first runs only when icon is non-null, the
                    // other assigns builder.b()'s result just above.
                    PainterImage.render(icon!!, c_2.o(emptyModifier, 48.0f), composer, 432, 120)
                } else {
                    composer.S()
                }
                Unit
            }
            15 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                if (composer.P(skipFlag, parametersChanged)) {
                    // Selectors 15 and 21 are identical; they pass a string resource as the second
                    // argument and 0 as the first flag, where selectors 23, 25, 27 and the
                    // fallback pass null and 48.
                    W2_2.a(PainterResources.painter(2131230965, 6, composer), StringResources.getString(composer, 2131951680), null, 0L, composer, 0, 12)
                } else {
                    composer.S()
                }
                Unit
            }
            18 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                if (composer.P(skipFlag, parametersChanged)) {
                    // Same structure as selector 14, with its own group key, holder and colour
                    // list, so the two icons are cached independently.
                    composer.Y(290657351)
                    val scheme = composer.k(LocalColorScheme) as ColorScheme
                    // Uses the primaryContainer and onPrimaryContainer colours, unlike selector
                    // 14, so a scheme change can invalidate one cached icon but not the other.
                    val iconColors = listOf(scheme.primaryContainer, scheme.onPrimaryContainer)
                    var icon: f_2? = CreateIconHolder.icon
                    // Same comparison as selector 14, but against createIconColors.
                    if (icon != null && iconColors == createIconColors) {
                        composer.p(false)
                    } else {
                        // Built, then kept in the holder until the scheme colours change
                        val builder = e_2("CreateServer", 605.0f, 604.0f, 605.0f, 604.0f, 0L, 0, false, 224)
                        // The colours are read from the colour scheme when the icon is built, so
                        // a scheme change rebuilds it with the new colours.
                        val backgroundFill = SolidColor((composer.k(LocalColorScheme) as ColorScheme).primaryContainer)
                        val defaultNodes = I_2.a
                        val backgroundPath = m0_2(5)
                        backgroundPath.v(270.33f, 36.02f)
                        backgroundPath.l(287.45f, 16.89f, 317.41f, 16.89f, 334.54f, 36.02f)
                        backgroundPath.t(374.1f, 80.21f)
                        backgroundPath.l(382.83f, 89.96f, 395.52f, 95.22f, 408.59f, 94.5f)
                        backgroundPath.t(467.8f, 91.22f)
                        backgroundPath.l(493.45f, 89.8f, 514.63f, 110.99f, 513.21f, 136.63f)
                        backgroundPath.t(509.94f, 195.85f)
                        backgroundPath.l(509.22f, 208.91f, 514.47f, 221.6f, 524.22f, 230.34f)
                        backgroundPath.t(568.41f, 269.89f)
                        backgroundPath.l(587.54f, 287.02f, 587.54f, 316.98f, 568.41f, 334.11f)
                        backgroundPath.t(524.22f, 373.67f)
                        backgroundPath.l(514.47f, 382.4f, 509.22f, 395.08f, 509.94f, 408.15f)
                        backgroundPath.t(513.21f, 467.37f)
                        backgroundPath.l(514.63f, 493.01f, 493.45f, 514.2f, 467.8f, 512.78f)
                        backgroundPath.t(408.59f, 509.5f)
                        backgroundPath.l(395.52f, 508.78f, 382.83f, 514.04f, 374.1f, 523.79f)
                        backgroundPath.t(334.54f, 567.97f)
                        backgroundPath.l(317.41f, 587.11f, 287.45f, 587.11f, 270.33f, 567.97f)
                        backgroundPath.t(230.77f, 523.79f)
                        backgroundPath.l(222.04f, 514.04f, 209.35f, 508.78f, 196.28f, 509.5f)
                        backgroundPath.t(137.07f, 512.78f)
                        backgroundPath.l(111.42f, 514.2f, 90.24f, 493.01f, 91.66f, 467.37f)
                        backgroundPath.t(94.93f, 408.15f)
                        backgroundPath.l(95.65f, 395.08f, 90.4f, 382.4f, 80.64f, 373.67f)
                        backgroundPath.t(36.46f, 334.11f)
                        backgroundPath.l(17.32f, 316.98f, 17.32f, 287.02f, 36.46f, 269.89f)
                        backgroundPath.t(80.64f, 230.34f)
                        backgroundPath.l(90.4f, 221.6f, 95.65f, 208.91f, 94.93f, 195.85f)
                        backgroundPath.t(91.66f, 136.63f)
                        backgroundPath.l(90.24f, 110.99f, 111.42f, 89.8f, 137.07f, 91.22f)
                        backgroundPath.t(196.28f, 94.5f)
                        backgroundPath.l(209.35f, 95.22f, 222.04f, 89.96f, 230.77f, 80.21f)
                        backgroundPath.t(270.33f, 36.02f)
                        backgroundPath.j()
                        e_2.a(builder, backgroundPath.a, backgroundFill, 1.0f, null, 0.0f, 0, 4.0f)
                        val foregroundFill = SolidColor((composer.k(LocalColorScheme) as ColorScheme).onPrimaryContainer)
                        // The foreground path is built in two parts, each ended with j(), and both
                        // are added to the builder in one call.
                        val foregroundPath = m0_2(5)
                        foregroundPath.v(285.02f, 404.6f)
                        foregroundPath.A(199.4f)
                        foregroundPath.r(319.85f)
                        foregroundPath.A(404.6f)
                        foregroundPath.r(285.02f)
                        foregroundPath.j()
                        foregroundPath.v(199.83f, 319.41f)
                        foregroundPath.A(284.59f)
                        foregroundPath.r(405.03f)
                        foregroundPath.A(319.41f)
                        foregroundPath.r(199.83f)
                        foregroundPath.j()
                        e_2.a(builder, foregroundPath.a, foregroundFill, 1.0f, null, 0.0f, 0, 4.0f)
                        icon = builder.b()
                        // The icon is stored process-wide in the holder. Later calls through
                        // selector 18 reuse it while the scheme colours stay the same.
                        CreateIconHolder.icon = icon
                        // Recorded together with the holder's icon so later calls can compare
                        // against them.
                        createIconColors = iconColors
                        composer.p(false)
                    }
                    // Rendered with the same modifier and flags as selector 14.
                    PainterImage.render(icon!!, c_2.o(emptyModifier, 48.0f), composer, 432, 120)
                } else {
                    composer.S()
                }
                Unit
            }
            21 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                if (composer.P(skipFlag, parametersChanged)) {
                    // Identical to selector 15, same painter, string and flags.
                    W2_2.a(PainterResources.painter(2131230965, 6, composer), StringResources.getString(composer, 2131951680), null, 0L, composer, 0, 12)
                } else {
                    composer.S()
                }
                Unit
            }
            23 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                if (composer.P(skipFlag, parametersChanged)) {
                    // Selectors 23, 25, 27 and the fallback differ only in the painter resource
                    // id.
                    W2_2.a(PainterResources.painter(2131231025, 6, composer), null, null, 0L, composer, 48, 12)
                } else {
                    composer.S()
                }
                Unit
            }
            25 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                if (composer.P(skipFlag, parametersChanged)) {
                    W2_2.a(PainterResources.painter(2131231044, 6, composer), null, null, 0L, composer, 48, 12)
                } else {
                    composer.S()
                }
                Unit
            }
            27 -> {
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                if (composer.P(skipFlag, parametersChanged)) {
                    W2_2.a(PainterResources.painter(2131231038, 6, composer), null, null, 0L, composer, 48, 12)
                } else {
                    composer.S()
                }
                Unit
            }
            // Selector 5 expects p2 to be a k6_2 and returns the value read through d.g, cast to
            // l6_2.
            5 -> (p2 as k6_2).d.g.value as l6_2
            else -> {
                // Reached for any base outside 0 to 28, since each value in that range has its own
                // branch; a negative or larger base therefore renders this painter.
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as s_2
                if (composer.P(skipFlag, parametersChanged)) {
                    W2_2.a(PainterResources.painter(2131230963, 6, composer), null, null, 0L, composer, 48, 12)
                } else {
                    composer.S()
                }
                Unit
            }
        }
    }
}
