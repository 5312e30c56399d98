// Stands in for kotlinx.coroutines' BuildersKt under its minified name: launch, as compiled calls give it (o, with a
// suspending block or its compiled form); a makes a CancellationException with a cause.
package eb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

object K_2 {
    /** launch(context, start, block); [defaults] marks the arguments left out (1 the context, 2 the start). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, defaults: Int): Job =
        o(scope, context, start, block as suspend CoroutineScope.() -> Unit, defaults)

    /** launch, for a block that source code gives as a suspending function (a coroutine task class). */
    @JvmStatic
    @JvmName("launchTask")
    fun o(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block,
        )

    /** CancellationException(message, cause). */
    @JvmStatic
    fun a(message: String?, cause: Throwable?): CancellationException = kotlinx.coroutines.CancellationException(message, cause)
}
