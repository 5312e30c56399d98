/*
 * Suspends the caller until AppState.awaitDelay returns, and holds no state.
 */
package app.id

import app.ratelimit.AppState

internal class AwaitDelayLambda() {
    suspend operator fun invoke() {
        AppState.awaitDelay()
    }
}
