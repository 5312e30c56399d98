/*
 * Runs as the coroutine body that ScopedJobController starts, and requires owner to be an
 * ImageRequestLoader. It derives a source from the loader's request and builds a
 * RequestFlowProducer from waitForSize, that source and requestManager. It then passes a
 * LambdaTarget bound to the loader to a on the hb.c_2 result.
 */
package app.dispatch

import app.imageloading.ImageRequestLoader
import app.imageloading.RequestFlowProducer
import app.imageloading.SourceWrapper
import app.ui.LambdaTarget
import eb.F_2
import kotlin.coroutines.EmptyCoroutineContext

class RequestSizeAwaiter(
    private val owner: ScopedJobController,
) : suspend (F_2) -> Unit {
    override suspend fun invoke(scope: F_2) {
        val holder = owner as ImageRequestLoader
        val request = holder.request
        val source = request.d(SourceWrapper(request.v))
        val producer = RequestFlowProducer(holder.waitForSize, source as com.bumptech.glide.m_2, holder.requestManager, null)
        hb.c_2(producer, EmptyCoroutineContext, -2, gb.c_2.SUSPEND).a(LambdaTarget(holder, 3))
    }
}
