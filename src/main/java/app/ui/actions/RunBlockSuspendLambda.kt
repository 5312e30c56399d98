/*
 * Runs the wrapped block on each call; the scope is unused.
 */
package app.ui.actions

import tasks.TaskScope

class RunBlockSuspendLambda(
    val block: suspend () -> Unit,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        block()
    }
}
