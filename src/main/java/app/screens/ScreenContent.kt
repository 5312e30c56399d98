/*
 * Serves as a three-argument composable lambda whose contentType selects one of three bodies over
 * the same state holders. Type 0 lays out a padded box and, when titleState holds a
 * ChannelFilterState, shows ChannelList with a remembered SelectionLambda. Type 1 shows
 * CallNavigation with titleState and subtitleState read as strings and a remembered DismissAction.
 * Every other type adds three settings items to a SettingsPageScope. Each body first merges
 * Compose change flags and calls S instead of composing when nothing changed.
 */
package app.screens

import F0.h0_2
import F0.s_2
import app.call.CallNavigation
import app.call.StateRowContent
import app.chat2.ChannelList
import app.settings.SettingsComposables
import app.ui.SelectionLambda
import app.ui.SettingsPageScope
import app.ui.actions.DismissAction
import app.widgets.TwoStateContent

class ScreenContent(
    val titleState: h0_2<*>,
    val subtitleState: h0_2<*>,
    val onBack: h0_2<*>,
    val contentType: Int
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // contentType is fixed at construction, so one instance always runs the same body; the
        // meaning of p1 differs per body.
        when (contentType) {
            0 -> {
                val pv = p1 as h0.n0_2
                val composer = p2 as s_2
                var changed = p3 as Int
                // Compose change flags for the padding argument
                if (changed and 6 == 0) {
                    changed = changed or if (composer.g(pv)) 4 else 2
                }
                // The second argument is false only when the masked flags equal 18. For example,
                // incoming 16 with unchanged padding (2) gives 18, and the body is skipped.
                if (composer.P(changed and 1, changed and 0x13 != 18)) {
                    // box padded by the given insets
                    val modifier = androidx.compose.foundation.layout.a_2.k(R0.p_2.c, pv)
                    val measurePolicy = h0.p_2.d(R0.c_2.a, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = R0.a_2.c(composer, modifier)
                    val nodeFactory = q1.k.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, measurePolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val setHash = q1.k.j_2
                    // The key hash is written only when composer.O is true or the stored value
                    // differs from compositeKeyHash, so an unchanged hash is not written again.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        V.G_2.q(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    F0.b_2.q(composer, materialized, q1.k.d)
                    val value = titleState.value as ChannelFilterState?
                    if (value == null) {
                        composer.Y(-40036104)
                    } else {
                        composer.Y(-40036103)
                        val valueChanged = composer.i(value)
                        var onSelect = composer.M()
                        // The SelectionLambda is rebuilt only when the filter value changed or the
                        // slot still holds F0.m_2.a, then stored with j0 for later compositions.
                        if (valueChanged || onSelect == F0.m_2.a) {
                            val lambda = SelectionLambda(3, value, titleState, subtitleState, onBack)
                            composer.j0(lambda)
                            onSelect = lambda
                        }
                        @Suppress("UNCHECKED_CAST")
                        ChannelList.render(
                            null, null, null, false, null, null, null, false, null,
                            onSelect as Function1<Any?, Unit>, composer, 0, 511
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            1 -> {
                val composer = p2 as s_2
                val changed = p3 as Int
                // p1 is not read here, so no flag is computed for it. Skipping needs the 16 bit
                // set and the lowest bit clear.
                if (composer.P(changed and 1, changed and 0x11 != 16)) {
                    val title = titleState.value as String?
                    val subtitle = subtitleState.value as String?
                    var onDismiss = composer.M()
                    // No key is compared, so the DismissAction is built once on first composition
                    // and reused afterwards.
                    if (onDismiss == F0.m_2.a) {
                        onDismiss = DismissAction(onBack, 10)
                        composer.j0(onDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    CallNavigation.render(title, subtitle, onDismiss as () -> Unit, composer, 384)
                } else {
                    composer.S()
                }
            }
            else -> {
                val scope = p1 as SettingsPageScope
                val composer = p2 as s_2
                var changed = p3 as Int
                // When the 8 bit is set the scope is compared with i, otherwise with g. Either
                // way, an unchanged scope adds 2 and a changed one adds 4.
                if (changed and 6 == 0) {
                    changed = changed or
                        if (if (changed and 8 == 0) composer.g(scope) else composer.i(scope)) 4 else 2
                }
                if (composer.P(changed and 1, changed and 0x13 != 18)) {
                    // The scope's flag field in bits 1 to 3 is moved to bits 7 to 9 and 0x36 is
                    // added. For example, changed 18 gives 18 shl 6 = 1152, masked to 128, or 54 =
                    // 182.
                    val flags = changed shl 6 and 0x380 or 0x36
                    // All three items get the same flags, and each content lambda is wrapped by
                    // N0.u_2.d under its own fixed key.
                    scope.item(
                        SettingsComposables.firstTitle,
                        N0.u_2.d(2131713009, StateRowContent(titleState, 8), composer),
                        composer,
                        flags
                    )
                    scope.item(
                        SettingsComposables.secondTitle,
                        N0.u_2.d(-566832280, TwoStateContent(subtitleState, onBack, 7), composer),
                        composer,
                        flags
                    )
                    // titleState is shared with the first item, and onBack with the second, so
                    // both items react to the same state.
                    scope.item(
                        SettingsComposables.thirdTitle,
                        N0.u_2.d(-394418199, TwoStateContent(titleState, onBack, 8), composer),
                        composer,
                        flags
                    )
                } else {
                    composer.S()
                }
            }
        }
        return Unit
    }
}
