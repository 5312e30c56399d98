package app.id

import A0.k6_2
import androidx.compose.runtime.MutableState

/**
 * If c() throws, the flag is left unchanged. The lambda runs only when invoked.
 */
internal fun ClearFlagAlternateCoroutine(task: k6_2, loadingFlag: MutableState<Boolean>): suspend () -> Unit = {
    // Run the task's suspending step, then clear loadingFlag
    task.c()
    loadingFlag.value = false
}
