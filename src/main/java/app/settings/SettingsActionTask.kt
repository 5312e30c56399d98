package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The settings' action that ActionLambda kind 11 launches in the view model's scope, ending with [then] (going back).
 * The fragment holds no more of it than that; the completion argument of the compiled form is not used.
 */
internal class SettingsActionTask(
    private val viewModel: SettingsViewModel,
    private val then: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = then()
}
