/*
 * Adapts a no-argument suspend block to a scope-taking function, ignoring the scope.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the block to completion.
 */
class BlockRunnerLambda(
    val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.block.invoke()
    }
}
