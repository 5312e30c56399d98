/*
 * Implements a three-argument function whose work depends on kind: 0, 1, or any other value. In
 * each branch first through fourth are cast to different types, so a value of the wrong type
 * throws ClassCastException. Kind 0 creates a channel only when M returns F0.m_2.a, hands it to
 * O_2.d inside a ComposerKey, and returns the receiver modifier extended with a TrySendCollector
 * that writes into that same channel. Kind 1 tests and updates the changed flags, then either runs
 * its content or calls S. Every other kind reads a Boolean from s0_2.w and returns either a
 * drawing modifier or R0.p_2.c.
 */
package app.dispatch

import app.gesture.ComposedDrawUseCase
import B1.b0_2
import F0.O_2
import F2.f0_2
import Y0.T_2
import gb.k
import q0.J0_2
import q0.c1_2
import app.chat2.H3_2
import r1.G0_2
import r1.k1_2
import r1.s0_2

class ComposeModifierFactory(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composer: Any?, changedFlags: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = receiver as R0.s_2
                val composerImpl = composer as F0.s_2
                // Z(-147437926) is matched by the p(false) just before the return, and the inner
                // Z(-492369756) by the p(false) after the channel check, so removing either p call
                // leaves the calls unmatched.
                composerImpl.Z(-147437926)
                val onClick = first as Function0<Unit>
                val style = second as ComposedDrawUseCase
                val clickCallback = F0.b_2.p(onClick, composerImpl)
                val contentContext = F0.b_2.p(style, composerImpl)
                composerImpl.Z(-492369756)
                var sendChannel = composerImpl.M()
                if (sendChannel === F0.m_2.a) {
                    // This runs only when M yields F0.m_2.a: the new channel, built with
                    // Int.MAX_VALUE as its first argument, goes to j0, and later calls use the
                    // value M returns unchanged.
                    sendChannel = H3_2.a(Int.MAX_VALUE, 6, null)
                    composerImpl.j0(sendChannel)
                }
                composerImpl.p(false)
                val channel = sendChannel as k
                val keys = third as ContentLambda
                O_2.d(
                    composerImpl,
                    Unit,
                    ComposerKey(channel, keys, clickCallback, fourth as F0.e_2, contentContext, null),
                )
                // TrySendCollector forwards each event to trySend on the channel given to
                // ComposerKey above, so both sides share one channel instance.
                val result = k1.E_2.b(modifier, Unit, TrySendCollector(channel))
                composerImpl.p(false)
                return result
            }
            1 -> {
                val visibilityScope = receiver as X.w_2
                var flags = (changedFlags as Number).toInt()
                val messageList = first as P0.s_2
                val expandedState = third as X.q_2
                // When neither bit 2 nor bit 4 is set, the scope is checked with g if bit 8 is
                // clear or with i if it is set, and the result sets bit 4 for changed or bit 2 for
                // unchanged.
                if ((flags and 6) == 0) {
                    val scopeChanged = if ((flags and 8) == 0) {
                        (composer as F0.s_2).g(visibilityScope)
                    } else {
                        (composer as F0.s_2).i(visibilityScope)
                    }
                    flags = flags or (if (scopeChanged) 4 else 2)
                }
                // The content is skipped only when flags and 0x13 equals 18, which needs bits 16
                // and 2 set and bit 1 clear; for example flags 2 gives 2 and composes, while flags
                // 18 gives 18 and goes to S.
                val shouldCompose = (flags and 0x13) != 18
                val composerImpl = composer as F0.s_2
                if (composerImpl.P(flags and 1, shouldCompose)) {
                    val key = second
                    // The non-short-circuit or calls g and both i checks every time, even after
                    // one of them has already reported a change.
                    val changed = composerImpl.g(messageList) or composerImpl.i(key) or composerImpl.i(expandedState)
                    var animatedScope = composerImpl.M()
                    val empty = F0.m_2.a
                    // f0_2 is rebuilt and stored when any of the three inputs changed or when M
                    // returns the F0.m_2.a value.
                    if (changed || animatedScope === empty) {
                        animatedScope = f0_2(messageList, key, expandedState, 5)
                        composerImpl.j0(animatedScope)
                    }
                    O_2.b(visibilityScope, animatedScope as Function1<*, *>, composerImpl)
                    expandedState.e.l(key, (visibilityScope as X.x_2).a)
                    var contentScope = composerImpl.M()
                    if (contentScope === empty) {
                        contentScope = X.k()
                        composerImpl.j0(contentScope)
                    }
                    (fourth as N0.t_2).invoke(contentScope as X.k, key, composerImpl, 0)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            else -> {
                val modifier = receiver as R0.s_2
                val overlayBrush = second as J0_2
                val shape = first as T_2
                val borderStroke = third as G1.z
                val opaque = borderStroke.b
                val composerImpl = composer as F0.s_2
                composerImpl.Y(-84507373)
                val showInfo = composerImpl.k(s0_2.w) as Boolean
                val showInfoChanged = composerImpl.h(showInfo)
                var remembered = composerImpl.M()
                val empty = F0.m_2.a
                if (showInfoChanged || remembered === empty) {
                    remembered = t0.D_2(showInfo)
                    composerImpl.j0(remembered)
                }
                val transitionState = remembered as t0.D_2
                // A shape.b of 16L makes shouldRecord false, which forces the else branch and a
                // result of R0.p_2.c.
                val shouldRecord = shape.b != 16L
                val result: R0.s_2
                // All four checks must hold, and && stops at the first false one, so
                // overlayBrush.b and b0_2.c run only when a() on the s0_2.t value is true.
                if ((composerImpl.k(s0_2.t) as k1_2 as G0_2).a() && overlayBrush.b() && b0_2.c(opaque) && shouldRecord) {
                    composerImpl.Y(808460990)
                    val text = borderStroke.a
                    val range = b0_2(opaque)
                    val stateChanged = composerImpl.i(transitionState)
                    var effect = composerImpl.M()
                    if (stateChanged || effect === empty) {
                        effect = c1_2(transitionState, null)
                        composerImpl.j0(effect)
                    }
                    O_2.f(text, range, effect as Function2<*, *, *>, composerImpl)
                    // The non-short-circuit or evaluates all five checks each time, and a change
                    // in any of them rebuilds the R1.f_2 block.
                    val drawChanged = composerImpl.i(transitionState) or composerImpl.i(fourth as G1.s_2) or
                        composerImpl.g(borderStroke) or composerImpl.i(overlayBrush) or composerImpl.g(shape)
                    val outerBorderStroke = fourth as G1.s_2
                    var drawBlock = composerImpl.M()
                    if (drawChanged || drawBlock === empty) {
                        drawBlock = R1.f_2(transitionState, outerBorderStroke, borderStroke, overlayBrush, shape, 2)
                        composerImpl.j0(drawBlock)
                    }
                    result = androidx.compose.ui.draw.a_2.c(modifier, drawBlock as Function1<*, *>)
                    composerImpl.p(false)
                } else {
                    // Each branch opens its own Y call and closes it with p(false), after which
                    // the final p(false) closes the outer Y(-84507373).
                    composerImpl.Y(810474750)
                    composerImpl.p(false)
                    result = R0.p_2.c
                }
                composerImpl.p(false)
                return result
            }
        }
    }
}
