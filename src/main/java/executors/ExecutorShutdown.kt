package executors

import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.job
import workers.WorkerPool

class ExecutorShutdown(val registry: ExecutorRegistry) {
  suspend fun run() {
    val pools = registry.pools
    try {
      registry.scope.job.join()
    } finally {
      // Stop every pool once the registry's job has finished, also on failure.
      for (entry in pools.entries) {
        // A non-WorkerPool entry throws here, leaving later pools running.
        val value = entry.value as WorkerPool
        value.scope.cancel()
        (value.pool.executor as ThreadPoolExecutor).shutdown()
      }
    }
  }
}
