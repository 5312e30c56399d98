package app.id

import A0.k6_2
import androidx.compose.runtime.MutableState

/**
 * Nothing runs until the returned lambda is invoked. Each call runs c() again.
 */
internal fun ClearFlagLambda(task: k6_2, loadingFlag: MutableState<Boolean>): suspend () -> Unit = {
    // Run the task's suspending step, then clear loadingFlag
    task.c()
    loadingFlag.value = false
}
