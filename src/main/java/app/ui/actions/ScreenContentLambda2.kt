/*
 * Draws one of eleven composable bodies, chosen by kind, all built around the same selectedState
 * holder. Kinds 0, 1, 7 and the fallback take a scope as p1 and fold a bit for it into the changed
 * mask; the other kinds ignore p1. Every branch passes bit 0 of the mask and a mask test to
 * composer.P, renders only when that returns true, and otherwise calls composer.S. Callbacks
 * wrapping selectedState are handed to composer.j0, and a later pass reuses the object composer.M
 * returns unless it is F0.m_2.a itself.
 */
package app.ui.actions

import A0.K4_2
import A0.Q0_2
import A0.Y5_2
import A0.b6_2
import A0.d6_2
import A0.j8_2
import A0.m6_2
import A0.o_2
import A0.r0_2
import A0.y1_2
import F0.h0_2
import F0.n_2
import F0.s_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import app.chat.NavSelectLambda
import app.communities.ActionRunner
import app.communities.CommunityNavColors
import app.communities.CommunitySection
import app.friends.MainScaffoldKt
import app.host.HostState
import app.navigation.HomeSection
import app.navigation.NavigationScreens
import app.screens.ContactState
import app.id.StateResetAction
import app.call.ValueSetter
import app.brand.O5
import app.brand.r5_2
import app.brand.w7_2

/**
 * Lambda bodies for the screen content, selected by kind.
 */
class ScreenContentLambda2(@JvmField val selectedState: h0_2<*>, @JvmField val kind: Int) : Function3<Any?, n_2?, Int, Unit> {
    /**
     * p3 is the incoming changed mask, and p2 must be an s_2 in every branch, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: n_2?, p3: Int) {
        // Any kind outside 0..9, negative values included, takes the else branch.
        when (kind) {
            0 -> {
                val rowScope = p1 as m6_2
                val composer = p2 as s_2
                var changed = p3
                // When bits 1 and 2 of the mask are both clear, the scope bit is filled in: 4 if
                // composer.g(rowScope) returns true, else 2. For example p3 = 16 becomes 20 or 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(rowScope)) 4 else 2
                }
                // The test is false only when bit 0 is clear and bits 1 and 4 are set: 18 gives
                // false, while 20 (20 and 0x13 = 16) and 19 give true.
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    val s = selectedState
                    // Each of the three buttons is marked selected by an identity check of the
                    // current value against one ColorPickerMode entry.
                    val slidersSelected = s.value === ColorPickerMode.Sliders
                    var onSliders = composer.M()
                    val empty = F0.m_2.a
                    // A new y1_2 callback is built only when composer.M() returns F0.m_2.a itself;
                    // unlike kinds 6, 7 and the fallback, composer.g(s) is not consulted, so the
                    // stored callback is kept even when the holder changes.
                    if (onSliders === empty) {
                        onSliders = y1_2(s, 14)
                        composer.j0(onSliders)
                    }
                    val baseShape = p0.h_2.a
                    // The first and last buttons get shapes from the same base with p8.w0_2.a(0)
                    // in different argument slots, while the middle one uses Y0.M_2.a.
                    val startShape = p0.a_2.a(baseShape, null, p8.w0_2.a(0), p8.w0_2.a(0), null, 9)
                    // Only bits 1 to 3 of the mask go on: with changed = 4 the first and last
                    // calls get 4 or 0x180 = 0x184, and the middle call gets 4 or 0xd80 = 0xd84.
                    val baseFlags = changed and 0xe
                    val flags = baseFlags or 0x180
                    Y5_2.a(rowScope, slidersSelected, onSliders as Function0<*>, startShape, null, false, null, null, null, null, ComposableContent.Sliders, composer, flags)
                    val paletteSelected = s.value === ColorPickerMode.Palette
                    var onPalette = composer.M()
                    if (onPalette === empty) {
                        onPalette = y1_2(s, 15)
                        composer.j0(onPalette)
                    }
                    Y5_2.a(rowScope, paletteSelected, onPalette as Function0<*>, Y0.M_2.a, null, false, null, null, null, null, ComposableContent.Palette, composer, baseFlags or 0xd80)
                    val hexSelected = s.value === ColorPickerMode.Hex
                    var onHex = composer.M()
                    if (onHex === empty) {
                        onHex = y1_2(s, 16)
                        composer.j0(onHex)
                    }
                    Y5_2.a(rowScope, hexSelected, onHex as Function0<*>, p0.a_2.a(baseShape, p8.w0_2.a(0), null, null, p8.w0_2.a(0), 6), null,
                        false, null, null, null, null, ComposableContent.Hex, composer, flags)
                } else {
                    composer.S()
                }
            }
            1 -> {
                val constraintsScope = p1 as h0.u_2
                val composer = p2 as s_2
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(constraintsScope)) 4 else 2
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    // The width read from the scope and the holder are handed to
                    // ScreenContentLambda2Inner, which is drawn inside h0.N_2.b with 8 passed in
                    // two spacing slots.
                    val width = constraintsScope.a()
                    val spacing = 8f
                    h0.N_2.b(null, h0.j.g(spacing), h0.j.g(spacing), null, 11, 0,
                        N0.u_2.d(1511069165, ScreenContentLambda2Inner(width, selectedState), composer), composer, 1597872, 41)
                } else {
                    composer.S()
                }
            }
            2 -> {
                val composer = p2 as s_2
                val changed = p3
                // Without a scope the mask test uses 0x11: it is false only when bit 4 is set and
                // bit 0 is clear, so 16 skips rendering while 17 or 0 render.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val s = selectedState
                    // Both slots get an o_2 over the same holder, variants 11 and 13.
                    r5_2.a(null, ComposableContent.itemHeadline, N0.u_2.d(-1739751971, o_2(s, 11), composer), false, null,
                        N0.u_2.d(1526563898, o_2(s, 13), composer), composer, 197040)
                } else {
                    composer.S()
                }
            }
            3 -> {
                val composer = p2 as s_2
                val changed = p3
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 16f
                    // The value 16 is passed to both the innermost and the outermost call of this
                    // chain, with the surface container color of the current Material ColorScheme
                    // applied in between.
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.a_2.b(
                                w7_2.a(androidx.compose.foundation.layout.a_2.l(R0.p_2.c, padding), (composer.k(d6_2.a) as b6_2).c),
                                (composer.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).getSurfaceContainer_0d7_KjU(),
                                Y0.M_2.a
                            ),
                            1.0f
                        ),
                        padding
                    )
                    val measurePolicy = h0.v_2.a(h0.j.g(8f), R0.c_2.m, composer, 6)
                    // The hash is captured before node setup and compared after the measure policy
                    // and local map are applied.
                    val hash = composer.P
                    val localMap = composer.m()
                    val materialized = R0.a_2.c(composer, modifier)
                    val constructor = q1.k.b
                    composer.c0()
                    // inserting creates the layout node, otherwise the existing one is reused
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, measurePolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val setHash = q1.k.j_2
                    // V.G_2.q runs when inserting or when composer.M() no longer equals the
                    // captured hash, and is skipped otherwise.
                    if (composer.O || composer.M() != hash) {
                        V.G_2.q(hash, composer, hash, setHash)
                    }
                    F0.b_2.q(composer, materialized, q1.k.d)
                    j8_2.b(O5.c(composer, 2131952252), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                    j8_2.b(O5.c(composer, 2131952253), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                    // This text alone uses the ColorScheme error color and passes 262138 instead
                    // of 262142; the two differ only in bit 2 (0x3FFFA versus 0x3FFFE).
                    j8_2.b(O5.c(composer, 2131952256), null,
                        (composer.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).getError_0d7_KjU(), null, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    // A null state and a null contact value both fall back to an empty name, so
                    // the formatted string still receives one argument.
                    val state = selectedState.value as ContactState?
                    val name = state?.contact?.value ?: ""
                    j8_2.b(O5.b(2131952254, arrayOf<Any?>(name), composer), null,
                        Y0.v_2.b(0.6f, (composer.k(Q0_2.a) as Y0.v_2).a), null, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262138)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            4 -> {
                val composer = p2 as s_2
                val changed = p3
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    var onDismiss = composer.M()
                    if (onDismiss === F0.m_2.a) {
                        // StateResetAction variant 8 is built once under the same identity rule as
                        // kind 0, with no composer.g check.
                        onDismiss = StateResetAction(selectedState, 8)
                        composer.j0(onDismiss)
                    }
                    ComposableContent.sheetContent(onDismiss as Function0<*>, composer, 6)
                } else {
                    composer.S()
                }
            }
            5 -> {
                val composer = p2 as s_2
                val changed = p3
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Null is passed through, but a non-null value that is not a HostState makes
                    // this cast throw.
                    ActionHost.content(selectedState.value as HostState?, composer, 0)
                } else {
                    composer.S()
                }
            }
            6 -> {
                val composer = p2 as s_2
                val changed = p3
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val s = selectedState
                    // Unlike kinds 0 and 4, the callback is also rebuilt when composer.g(s)
                    // returns true, not only when composer.M() returns F0.m_2.a.
                    val stateChanged = composer.g(s)
                    var onClick = composer.M()
                    if (stateChanged || onClick === F0.m_2.a) {
                        onClick = StateResetAction(s, 27)
                        composer.j0(onClick)
                    }
                    // The tertiary container color and its matching on-color are read from the
                    // current Material ColorScheme and passed in that order.
                    MainScaffoldKt.actionButton(onClick as Function0<*>,
                        (composer.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).getTertiaryContainer_0d7_KjU(),
                        (composer.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).getOnTertiaryContainer_0d7_KjU(),
                        false, MainScaffoldKt.actionIcon, MainScaffoldKt.actionText, composer, 221184)
                } else {
                    composer.S()
                }
            }
            7 -> {
                val rowScope = p1 as h0.w0_2
                val composer = p2 as s_2
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(rowScope)) 4 else 2
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    val s = selectedState
                    // Each item is selected by identity against one HomeSection entry and gets its
                    // own NavSelectLambda variant (2, 3, 4); each callback is rebuilt when its own
                    // composer.g(s) check returns true.
                    val c1 = s.value === HomeSection.Home
                    val l1 = composer.g(s)
                    var onHome = composer.M()
                    val empty = F0.m_2.a
                    if (l1 || onHome === empty) {
                        onHome = NavSelectLambda(s, 2)
                        composer.j0(onHome)
                    }
                    // Bits 1 to 3 are kept and 0x180c00 is added, so changed = 2 yields 0x180c02,
                    // shared by all three items.
                    val flags = (changed and 0xe) or 0x180c00
                    K4_2.b(rowScope, c1, onHome as Function0<*>, NavigationScreens.homeIcon, null, false, NavigationScreens.homeLabel, false, null, composer, flags)
                    val c2 = s.value === HomeSection.Mockups
                    val l2 = composer.g(s)
                    var onMockups = composer.M()
                    if (l2 || onMockups === empty) {
                        onMockups = NavSelectLambda(s, 3)
                        composer.j0(onMockups)
                    }
                    K4_2.b(rowScope, c2, onMockups as Function0<*>, NavigationScreens.mockupsIcon, null, false, NavigationScreens.mockupsLabel, false, null, composer, flags)
                    val c3 = s.value === HomeSection.Sandboxes
                    val l3 = composer.g(s)
                    var onSandboxes = composer.M()
                    if (l3 || onSandboxes === empty) {
                        onSandboxes = NavSelectLambda(s, 4)
                        composer.j0(onSandboxes)
                    }
                    K4_2.b(rowScope, c3, onSandboxes as Function0<*>, NavigationScreens.sandboxesIcon, null, false, NavigationScreens.sandboxesLabel, false, null, composer, flags)
                } else {
                    composer.S()
                }
            }
            8 -> {
                val composer = p2 as s_2
                val changed = p3
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Node setup follows the same steps as kind 3, here with a row policy and
                    // R0.p_2.c as the modifier.
                    val rowPolicy = h0.u0_2.a(h0.j.a, R0.c_2.k, composer, 48)
                    val hash = composer.P
                    val localMap = composer.m()
                    val row2 = R0.p_2.c
                    val materialized = R0.a_2.c(composer, row2)
                    val constructor = q1.k.b
                    composer.c0()
                    // inserting creates the layout node, otherwise the existing one is reused
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, rowPolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val setHash = q1.k.j_2
                    if (composer.O || composer.M() != hash) {
                        V.G_2.q(hash, composer, hash, setHash)
                    }
                    F0.b_2.q(composer, materialized, q1.k.d)
                    val s = selectedState
                    // The value must be a Boolean; null or any other type makes the cast throw.
                    val v194 = s.value as Boolean
                    var a4 = composer.M()
                    if (a4 === F0.m_2.a) {
                        // ValueSetter variant 0 is built once, with no composer.g check, and
                        // passed as the Function1 next to the current value.
                        a4 = ValueSetter(s, 0)
                        composer.j0(a4)
                    }
                    r0_2.a(v194, a4 as Function1<*, *>, null, false, null, composer, 48, 60)
                    h0.b_2.b(composer, androidx.compose.foundation.layout.c_2.s(row2, 8f))
                    j8_2.b("Embedded", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer,
                        6, 24960, 241662)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            9 -> {
                val composer = p2 as s_2
                val changed = p3
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // True shows "Registered" and false shows "Register for Calls"; a null or
                    // non-Boolean value makes the cast throw.
                    j8_2.b(if (selectedState.value as Boolean) "Registered" else "Register for Calls", null,
                        0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }
            else -> {
                // Same steps and flags as kind 7, but for CommunitySection entries with
                // NavSelectLambda variants 11, 12 and 13.
                val rowScope = p1 as h0.w0_2
                val composer = p2 as s_2
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(rowScope)) 4 else 2
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    val s = selectedState
                    val c1 = s.value === CommunitySection.Communities
                    val l1 = composer.g(s)
                    var onCommunities = composer.M()
                    val empty = F0.m_2.a
                    if (l1 || onCommunities === empty) {
                        onCommunities = NavSelectLambda(s, 11)
                        composer.j0(onCommunities)
                    }
                    val flags = (changed and 0xe) or 0x180c00
                    K4_2.b(rowScope, c1, onCommunities as Function0<*>, CommunityNavColors.communitiesIcon, null, false, CommunityNavColors.communitiesLabel, false, null, composer, flags)
                    val c2 = s.value === CommunitySection.Conversations
                    val l2 = composer.g(s)
                    var onConversations = composer.M()
                    if (l2 || onConversations === empty) {
                        onConversations = NavSelectLambda(s, 12)
                        composer.j0(onConversations)
                    }
                    // Only the first item passes a fixed icon field; this one and the last pass
                    // lambdas over the holder, ActionRunner variant 0 and o_2 variant 28, each
                    // wrapped by N0.u_2.d.
                    K4_2.b(rowScope, c2, onConversations as Function0<*>, N0.u_2.d(-1399973198, ActionRunner(s, 0), composer), null, false,
                        CommunityNavColors.conversationsLabel, false, null, composer, flags)
                    val c3 = s.value === CommunitySection.Overview
                    val l3 = composer.g(s)
                    var onOverview = composer.M()
                    if (l3 || onOverview === empty) {
                        onOverview = NavSelectLambda(s, 13)
                        composer.j0(onOverview)
                    }
                    K4_2.b(rowScope, c3, onOverview as Function0<*>, N0.u_2.d(-1163803375, o_2(s, 28), composer), null, false,
                        CommunityNavColors.overviewLabel, false, null, composer, flags)
                } else {
                    composer.S()
                }
            }
        }
    }
}
