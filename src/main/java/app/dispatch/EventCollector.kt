/*
 * Drains gesture events from channel until a GestureStopped appears. For each GestureUpdated it
 * passes the two factors and the X0.b_2-wrapped offsets to the scope's onTransform, and it ignores
 * every other value.
 */
package app.dispatch

import gb.k
import kotlin.jvm.internal.Ref

class EventCollector(
    private val latestRef: Ref.ObjectRef<Any?>,
    private val channel: k,
) : suspend (GestureScope) -> Unit {
    override suspend fun invoke(state: GestureScope) {
        while (true) {
            val current = latestRef.element
            if (current is GestureStopped) {
                break
            }
            val event = current as? GestureUpdated
            if (event != null) {
                state.gestureState.onTransform.invoke(
                    event.firstFactor,
                    X0.b_2(event.firstOffset),
                    event.secondFactor,
                    X0.b_2(event.secondOffset),
                )
            }
            // Writing into the shared ref rather than a local lets the caller read the final
            // GestureStopped after the loop ends.
            latestRef.element = channel.d()
        }
    }
}
