/*
 * Wraps a no-argument suspend block so it can be launched as a scope-taking suspend lambda.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope

class SuspendInvokeLambda(
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        block()
    }
}
