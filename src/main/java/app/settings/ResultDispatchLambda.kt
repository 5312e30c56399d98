/*
 * Coroutine body that casts the callback's result to String and passes it to processResult; a null
 * or non-String result makes the cast throw.
 */
package app.settings

import app.async.Callback
import app.chat2.processResult
import kotlinx.coroutines.CoroutineScope

internal class ResultDispatchLambda(private val source: Callback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s=source.result as String
        processResult(s)
    }
}
