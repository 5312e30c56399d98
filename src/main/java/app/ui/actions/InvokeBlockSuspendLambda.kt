/*
 * Runs the wrapped block and ignores the task scope it receives.
 */
package app.ui.actions

import tasks.TaskScope

class InvokeBlockSuspendLambda(
    val block: suspend () -> Unit,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        block()
    }
}
