/*
 * Coroutine body that ignores its scope argument and runs ActionRunner.sync with the stored
 * context, settings and action host.
 */
package app.ui.actions

import android.content.Context
import client.ClientSettings
import host.ActionHost
import kotlinx.coroutines.CoroutineScope

class ClientSyncCoroutine(
    private val context: Context,
    private val settings: ClientSettings,
    private val launcher: ActionHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActionRunner.sync(context, settings, launcher)
    }
}
