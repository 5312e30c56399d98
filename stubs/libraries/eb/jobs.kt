// Stands in for kotlinx.coroutines' Job under minified names: r0_2 and G0_2 the Job, q0_2.c its key; I0_2 and t0_2
// CompletableJob; Z_2 DisposableHandle; y0.v reads a job's parent handle (JobSupport's, internal to the library), n_2
// such a handle, holding the parent job.
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package eb

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

typealias r0_2 = Job
typealias G0_2 = Job
typealias I0_2 = CompletableJob
typealias t0_2 = CompletableJob
typealias Z_2 = DisposableHandle

object q0_2 {
    @JvmField val c = Job.Key
}

class n_2(@JvmField val parent: Job?)

object y0 {
    @JvmField val v = ParentHandles()

    class ParentHandles {
        fun get(job: Job): n_2 = n_2(job.parent)
    }
}
