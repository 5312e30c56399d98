package app.lambdas

/**
 * Suspend lambda that hands the captured [items] and its argument to [ListRunner.run].
 */
class ListEmitter(private val items: List<Any>) : suspend (RunnerApi) -> Unit {

    override suspend fun invoke(value: RunnerApi) {
        // Every call passes the same captured list and the call's argument to the runner.
        ListRunner.run(items, value)
    }
}
