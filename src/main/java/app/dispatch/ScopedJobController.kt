/*
 * c creates the job with RequestSizeAwaiter as its body and must run before a or b, which both
 * call j(null) on it; until c runs, the lateinit job throws on access.
 */
package app.dispatch

import F0.M0_2
import eb.G0_2
import eb.G_2
import eb.K_2
import eb.X_2
import jb.p_2

abstract class ScopedJobController : M0_2 {
    lateinit var job: G0_2

    final override fun a() {
        job.j(null)
    }

    final override fun b() {
        job.j(null)
    }

    final override fun c() {
        // A second call to c fails this check with IllegalStateException.
        check(!this::job.isInitialized)
        val coroutineDispatcher = K_2.d()
        val coroutineScope = X_2.a
        job = K_2.o(G_2.a(coroutineDispatcher + p_2.a.y), null, null, RequestSizeAwaiter(this), 3)
    }
}
