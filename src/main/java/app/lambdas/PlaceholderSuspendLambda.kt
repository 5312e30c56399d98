package app.lambdas

/**
 * Suspend lambda whose body always fails with a [NullPointerException].
 */
class PlaceholderSuspendLambda : suspend () -> Unit {

    override suspend fun invoke() {
        // Throws on every call, before any suspension point.
        throw NullPointerException()
    }
}
