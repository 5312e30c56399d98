// Stands in for kotlinx.coroutines' Job under minified names: r0_2 the Job, q0_2.c its key; y0.v reads a job's
// parent handle (JobSupport's, internal to the library), n_2 such a handle, holding the parent job.
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package eb

import kotlinx.coroutines.Job

typealias r0_2 = Job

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
