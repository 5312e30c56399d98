package app.lambdas

import coroutines.CoroutineChecks
import coroutines.TaskScope

/**
 * Takes messages from the owner's queue and hands each to its consumer until the
 * pending count drops to zero.
 */
class RetryLoop(private val owner: QueueActor) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(bySource: TaskScope) {
        // Entry requires at least one pending message. A count of zero or less fails before
        // anything is received.
        if (!(owner.pending.count.get() > 0)) {
            throw IllegalStateException("Check failed.")
        }
        while (true) {
            CoroutineChecks.ensureActive(owner.scope.context)
            val consumer = owner.consumer
            val queue = owner.queue
            val message = queue.receive()
            consumer.invoke(message)
            // Returns once this message brings the count to zero. receive suspends while the queue
            // is empty.
            if (owner.pending.count.decrementAndGet() == 0) {
                return
            }
        }
    }
}
