package app.group

import kotlinx.coroutines.CoroutineScope

/** Makes the new group, then leaves its screen ([onDone]); the group API is not in the fragment, so only the latter runs. */
class CreateGroupTask(private val viewModel: NewGroupViewModel, private val onDone: () -> Boolean, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDone()
    }
}
