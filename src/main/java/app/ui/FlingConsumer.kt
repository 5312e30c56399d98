/*
 * Nested scroll connection that moves target.state.pos by vertical scroll deltas and adds consumed
 * scroll to state.delta. When a fling ends, it settles the state using the target's fling and snap
 * specs. Scroll callbacks consume nothing while target.enabled() is false, but post-fling still
 * resets and settles.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class FlingConsumer(val target: ComposeBridge) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val state = target.state
        // A downward fling clears the accumulated delta before settling.
        if (available.y > 0f) {
            state.delta = 0f
        }
        val superConsumed = super.onPostFling(consumed, available)
        // The result adds whatever settle returns to the default consumption.
        return superConsumed + settle(state, available.y, target.flingSpec, target.snapSpec)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val state = target.state
        if (!target.enabled()) return Offset.Zero
        // Downward scroll goes to the child first; only upward scroll is taken beforehand, and
        // nothing is consumed if the pos setter leaves the value unchanged.
        if (available.y > 0f) return Offset.Zero
        val pos = state.pos
        state.pos = state.pos + available.y
        // Only the vertical part is consumed while the position is still moving.
        if (pos != state.pos) return available.copy(x = 0f)
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val state = target.state
        if (!target.enabled()) return Offset.Zero
        state.delta = state.delta + consumed.y
        // After the child scrolls, negative consumed or leftover scroll moves pos by consumed.y,
        // and positive leftover moves it by available.y; the actual change in pos is reported as
        // consumed.
        if (available.y < 0f || consumed.y < 0f) {
            val pos = state.pos
            state.pos = state.pos + consumed.y
            return Offset(0f, state.pos - pos)
        }
        if (available.y > 0f) {
            val pos = state.pos
            state.pos = state.pos + available.y
            return Offset(0f, state.pos - pos)
        }
        return Offset.Zero
    }
}
