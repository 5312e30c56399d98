package app.feedback.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Effect body that sends the report in a coroutine of its own.
 */
fun reportLauncher(
    message: String,
    typeState: MutableState<String>,
    textState: MutableState<String>,
    statusState: MutableState<ReportStatus>
): suspend CoroutineScope.() -> Unit = {
    launch {
        // The send runs in a child of the effect's scope, so it is cancelled when the effect
        // leaves the composition or restarts.
        reportSender(message, typeState, textState, statusState)
    }
}
