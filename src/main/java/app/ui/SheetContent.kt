/*
 * Composes a clickable surface as a function of a composer and change flags. When the composer
 * reports work to do, it chains the minimum interactive size onto the modifier and derives the
 * surface colour from color and elevation. It passes minWidth through the density's s0 and uses
 * the result as shadow elevation, then adds a ripple click handler bound to interactionSource,
 * enabled and onClick. It then emits one layout node, sets its measure policy, locals, key hash
 * and modifier, and runs content inside it; otherwise the body is skipped.
 */
package app.ui

import androidx.compose.material3.MinimumInteractiveModifier

class SheetContent(
    val modifier: R0.s_2,
    val shape: Y0.Q_2,
    val color: Long,
    val elevation: Float,
    val border: Z.w_2,
    val interactionSource: f0.m_2,
    val enabled: Boolean,
    val onClick: Function0<*>,
    val minWidth: Float,
    val content: N0.t_2,
) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        val flags = (changed as Number).toInt()
        val composerImpl = composer as F0.n_2 as F0.s_2
        // P receives the low bit of changed and whether its two low bits differ from 2; when it
        // returns false, S() is called and nothing below is emitted.
        if (composerImpl.P(flags and 1, flags and 3 != 2)) {
            val layoutPolicy = SurfaceDefaults.policy
            val sizeModifier = MinimumInteractiveModifier.c
            val interactiveModifier = modifier.N(sizeModifier)
            val surfaceColor = SurfaceHelpers.surfaceColor(color, elevation, composerImpl)
            val density = composerImpl.k(r1.s0_2.h)
            val shadowElevation = (density as N1.c_2).s0(minWidth)
            val surfaceModifier = SurfaceHelpers.surface(interactiveModifier, shape, surfaceColor, border, shadowElevation)
            // The ripple is created with the fixed arguments 0.0f, 7, 0L and false, and is then
            // passed as the indication for the click handler.
            val indication = Ripples.create(0.0f, 7, 0L, false)
            val clickableModifier = B0.l0_2.d(
                androidx.compose.foundation.d_2.b(surfaceModifier, interactionSource, indication, enabled, null, onClick, 24)
            )
            val measurePolicy = h0.p_2.d(R0.c_2.a, true)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = R0.a_2.c(composerImpl, clickableModifier)
            // Emits the layout node that hosts the surface content.
            val constructor = q1.k.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.m0()
            }
            F0.b_2.q(composerImpl, measurePolicy, q1.k.g)
            F0.b_2.q(composerImpl, localMap, q1.k.f)
            val setCompositeKeyHash = q1.k.j_2
            // The key hash is written when O is true or when M() differs from the hash read before
            // the node was started.
            if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                V.G_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            F0.b_2.q(composerImpl, materializedModifier, q1.k.d)
            // content is invoked with change flags 0 after all node properties are set, between c0
            // and p(true).
            content.invoke(composerImpl, 0)
            composerImpl.p(true)
        } else {
            composerImpl.S()
        }
        return Unit
    }
}
