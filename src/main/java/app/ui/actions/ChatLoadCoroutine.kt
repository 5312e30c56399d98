/*
 * Coroutine body that passes its context, store and session state to ActionRunner.loadChat when it
 * runs.
 */
package app.ui.actions

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ChatLoadCoroutine(
    val context: Context,
    val store: b1.c_2,
    val sessionState: r1.o0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActionRunner.loadChat(context, store, sessionState)
    }
}
