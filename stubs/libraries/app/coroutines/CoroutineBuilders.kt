// Stands in for kotlinx.coroutines' launch under the app-like name that the minified build gives its builders.
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineBuilders {
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    ): Job = scope.launch(context, start, block)
}
