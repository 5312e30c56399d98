/*
 * Slot implementation that hands the field's text, input mode, transformation, content lambdas,
 * flags and colors, together with the inner text field, to B0.w0_2.a as a Filled field. a opens a
 * group and skips that call when the composer allows it. At the end it stores an S0_2 on the
 * current scope.
 */
package app.ui

import A0.S0_2
import A0.S7_2
import A0.f8_2

class TextFieldSlot(
    @JvmField val textState: s0.h_2,
    @JvmField val inputMode: s0.f_2,
    @JvmField val transformation: f8_2,
    @JvmField val labelContent: Function3<*, *, *, *>,
    @JvmField val startContent: Function2<*, *, *>,
    @JvmField val endContent: Function2<*, *, *>,
    @JvmField val trailingContent: Function2<*, *, *>,
    @JvmField val singleLine: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val interactionSource: f0.l_2,
    @JvmField val contentPadding: h0.n0_2,
    @JvmField val colors: S7_2,
    @JvmField val container: N0.t_2,
) : s0.c_2 {
    override fun a(innerTextField: N0.t_2, composer: F0.n_2, changed: Int) {
        val composerImpl = composer as F0.s_2
        composerImpl.a0(-94654579)
        // dirty is changed plus 32 if g(this) reports a change, or plus 16 if not. With changed 2
        // and no change, dirty and 0x13 is 18, so the skip path is allowed.
        val dirty = (if (composerImpl.g(this)) 32 else 16) or changed
        if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
            val text: CharSequence = textState.c().v
            val type = B0.x0_2.Filled
            // True only when inputMode equals s0.d_2.x.
            val isDefaultMode = inputMode == s0.d_2.x
            B0.w0_2.a(
                type,
                text,
                innerTextField,
                transformation,
                labelContent,
                startContent,
                null,
                endContent,
                trailingContent,
                isDefaultMode,
                singleLine,
                enabled,
                interactionSource,
                contentPadding,
                colors,
                container,
                composerImpl,
                390,
                0,
            )
        } else {
            composerImpl.S()
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // When there is no current scope, nothing is stored.
            scope.d = S0_2(this, innerTextField, changed, 4)
        }
    }
}
