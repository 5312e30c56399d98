package app.id

import A0.k6_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ClearFlagCoroutine(task: k6_2, loadingFlag: MutableState<Boolean>, scope: CoroutineScope) {
    // Run the task's suspending step, then clear loadingFlag
    scope.launch {
        task.c()
        // Runs only if c() returns normally. If it throws, loadingFlag stays set.
        loadingFlag.value = false
    }
}
