/*
 * Packs two screen bodies into one Function2, selected by kind. The two public constructors fix
 * kind at 0 or 1 and map their arguments onto the shared first, second, third and function slots;
 * invoke casts them back. Kind 0 hands everything to ScreenLayout.render with a fixed flag word.
 * Kind 1 builds a column node that holds an animated visibility block and an ActionButtonScaffold.
 * The scaffold's header, click handler, insets and action buttons come from the stored values.
 */
package app.ui

import app.brand.EventLoggers
import app.chat.ChannelActionLambda
import app.chat.ChannelItem
import app.chat.ChannelViewModel
import app.id.LocalContextProvider

/**
 * What each slot holds depends on kind. For 0, first, second, third and function hold state,
 * content, modifier and trailing. For 1 they hold state, viewModel, onSecond and onFirst.
 */
public class ScreenLambda2 private constructor(
    public val kind: Int,
    public val applyInsets: Boolean,
    public val firstEnabled: Boolean,
    public val secondEnabled: Boolean,
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val function: Function<*>,
) : Function2<Any?, Any?, Any?> {

    public constructor(
        state: ScreenState,
        content: N0.t_2,
        modifier: R0.s_2,
        applyInsets: Boolean,
        firstEnabled: Boolean,
        secondEnabled: Boolean,
        trailing: N0.t_2,
        variant: Int,
    ) : this(0, applyInsets, firstEnabled, secondEnabled, state, content, modifier, trailing)

    /**
     * onSecond is stored in third and onFirst in function, and invoke reads them back in that same
     * crossed order.
     */
    public constructor(
        applyInsets: Boolean,
        state: F0.h0_2,
        viewModel: ChannelViewModel,
        firstEnabled: Boolean,
        onFirst: Function0<*>,
        secondEnabled: Boolean,
        onSecond: Function0<*>,
    ) : this(1, applyInsets, firstEnabled, secondEnabled, state, viewModel, onSecond, onFirst)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only kind 0 returns early; kind 1 falls through to the code after the when.
        when (kind) {
            0 -> {
                val state = first as ScreenState
                val content = second as N0.t_2
                val modifier = third as R0.s_2
                val trailing = function as N0.t_2
                val composer = p1 as F0.n_2
                // The flag word for render comes from F0.b_2.v with a fixed constant, so p2 is
                // never read in kind 0.
                val changed = F0.b_2.v(1573297)
                ScreenLayout.render(
                    state,
                    content,
                    modifier,
                    applyInsets,
                    firstEnabled,
                    secondEnabled,
                    trailing,
                    composer,
                    changed,
                )
                return Unit
            }
        }
        val state = first as F0.h0_2
        val viewModel = second as ChannelViewModel
        val onFirst = function as Function0<*>
        val onSecond = third as Function0<*>
        val composer = p1 as F0.n_2
        // Here p2 is cast straight to Int, not through Number, so any other Number type throws.
        val changed = p2 as Int
        val composerImpl = composer as F0.s_2
        if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
            val columnPolicy = h0.v_2.a(h0.j.c, R0.c_2.m, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val modifierCompanion = R0.p_2.c
            val materialized = R0.a_2.c(composerImpl, modifierCompanion)
            val nodeFactory = q1.k.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            F0.b_2.q(composerImpl, columnPolicy, q1.k.g)
            F0.b_2.q(composerImpl, localMap, q1.k.f)
            val setKeyHash = q1.k.j_2
            if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                V.G_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            F0.b_2.q(composerImpl, materialized, q1.k.d)
            // Visibility is read through k from LocalContextProvider.visibility, and the cast
            // throws if the value is not a Boolean.
            androidx.compose.animation.b_2.d(
                composerImpl.k(LocalContextProvider.visibility) as Boolean,
                null,
                null,
                null,
                null,
                ChannelItem.visibleContent,
                composerImpl,
                1572870,
                30,
            )
            // The click handler is remembered across recompositions
            var onClick = composerImpl.M()
            // A new ChannelActionLambda is built and handed to j0 only when M() returns F0.m_2.a;
            // otherwise the value from M() is reused.
            if (onClick === F0.m_2.a) {
                onClick = ChannelActionLambda(state, 1)
                composerImpl.j0(onClick)
            }
            val clickable = androidx.compose.foundation.d_2.c(modifierCompanion, false, null, onClick as Function0<*>, 7)
            val insets: h0.F0_2
            // Insets come from h0.E0_2.e(...).f when applyInsets is set, and from
            // EventLoggers.createDefaultSettings() otherwise. Each branch first calls Y with its
            // own constant, and p(false) runs once after either branch.
            if (applyInsets) {
                composerImpl.Y(1720814435)
                insets = h0.E0_2.e(composerImpl).f
            } else {
                composerImpl.Y(1720815357)
                insets = EventLoggers.createDefaultSettings()
            }
            composerImpl.p(false)
            // Header and actions are each wrapped by N0.u_2.d under a fixed key. ActionsLambda
            // receives both enabled flags and both handlers, while HeaderLambda gets viewModel
            // with 17.
            ActionButtonScaffold.layout(
                N0.u_2.d(384357429, HeaderLambda(viewModel, 17), composerImpl),
                clickable,
                N0.u_2.d(-578862477, ActionsLambda(firstEnabled, onFirst, secondEnabled, onSecond), composerImpl),
                null,
                0.0f,
                insets,
                null,
                null,
                composerImpl,
                390,
                216,
            )
            composerImpl.p(true)
        } else {
            composerImpl.S()
        }
        return Unit
    }
}
