/*
 * Loops while G_2.d returns true for the scope, taking values from channel and starting a
 * transform run only on GestureStarted; any other value is dropped. Each run uses EventCollector
 * at UserInput priority, and a run that ends in GestureStopped passes its velocity to the current
 * callbackState value.
 */
package app.dispatch

import F0.h0_2
import Z.m0_2
import eb.F_2
import eb.G_2
import gb.k
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

class RetryingCollector(
    private val callbackState: h0_2<Function1<N1.q_2, Unit>>,
    private val source: ContentLambda,
    private val channel: k,
) : suspend (F_2) -> Unit {
    override suspend fun invoke(scope: F_2) {
        while (G_2.d(scope)) {
            val latest = Ref.ObjectRef<Any?>()
            latest.element = channel.d()
            if (latest.element is GestureStarted) {
                try {
                    source.runWithPriority(m0_2.UserInput, EventCollector(latest, channel))
                    // latest now holds whatever EventCollector last received, because both work on
                    // the same ref.
                    val element = latest.element
                    if (element is GestureStopped) {
                        callbackState.value.invoke(N1.q_2(element.velocity))
                    }
                } catch (e: CancellationException) {
                    // A cancelled gesture is dropped; wait for the next one.
                }
            }
        }
    }
}
