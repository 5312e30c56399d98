/*
 * Suspending lambda that brings an animatable's N1.f_2 value to targetValue, either with a direct
 * call or with an animation started from an interaction chosen by level. invoke casts the scope to
 * eb.F_2, builds a fresh copy through create and runs invokeSuspend from label 0. Label 0 does all
 * the work. Labels 1 and 2 are resume points after the single suspending call, where only a
 * failure is rethrown before Unit is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import A0.W_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class AnimateToValueAction(
    @JvmField val animatable: Y.e_2,
    @JvmField val targetValue: Float,
    @JvmField val animate: Boolean,
    @JvmField val levels: W_2,
    @JvmField val interaction: f0.k?,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run, 1 after animatable.e, 2 after B0.S_2.a. It is set
     * before each call, so a later resume skips the work already done.
     */
    @JvmField var label: Int = 0

    /**
     * The value argument is not read; the copy carries the same captured fields and the new
     * completion, so each invoke runs with its own label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val levels = this.levels
        val interaction = this.interaction
        return AnimateToValueAction(animatable, targetValue, animate, levels, interaction, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as eb.F_2, continuation as Continuation<*>) as AnimateToValueAction)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1 && state != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val animatable = this.animatable
            val current = (animatable.e.value as N1.f_2).c
            val target = this.targetValue
            // Equal values end the lambda at once, with no call made.
            if (!N1.f_2.a(current, target)) {
                if (!animate) {
                    val targetDp = N1.f_2(target)
                    this.label = 1
                    if (animatable.e(targetDp, this) === suspended) {
                        return suspended
                    }
                } else {
                    val currentDp = (animatable.e.value as N1.f_2).c
                    // levels.b is checked before d and c, so if two levels share a value the
                    // earlier check wins; no match passes a null interaction.
                    val levels = this.levels
                    // Picks the interaction whose level matches the current value.
                    val from: f0.k? = if (N1.f_2.a(currentDp, levels.b)) {
                        f0.o_2(0L)
                    } else if (N1.f_2.a(currentDp, levels.d)) {
                        f0.h_2()
                    } else if (N1.f_2.a(currentDp, levels.c)) {
                        f0.d_2()
                    } else {
                        null
                    }
                    this.label = 2
                    if (B0.S_2.a(animatable, target, from, interaction, this) === suspended) {
                        return suspended
                    }
                }
            }
        }
        return Unit
    }
}
