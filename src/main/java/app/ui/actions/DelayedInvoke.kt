/*
 * Runs the suspending callback once and discards its result.
 */
package app.ui.actions

suspend fun DelayedInvoke(onTick: suspend () -> Any?) {
    onTick()
}
