/*
 * Coroutine body that ignores its scope argument and runs ActionRunner.connect with the stored
 * context, settings and state holder.
 */
package app.ui.actions

import android.content.Context
import app.state.StateHolder
import client.ClientSettings
import kotlinx.coroutines.CoroutineScope

class ClientConnectCoroutine(
    private val context: Context,
    private val settings: ClientSettings,
    private val repository: StateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActionRunner.connect(context, settings, repository)
    }
}
