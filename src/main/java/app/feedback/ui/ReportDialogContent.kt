package app.feedback.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Progress content of a report dialog. Once it enters the composition it starts
 * sending the report; [mode] selects which kind of report is sent.
 */
fun reportDialogContent(
    message: String,
    typeState: MutableState<String>,
    textState: MutableState<String>,
    statusState: MutableState<ReportStatus>,
    mode: Int
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        // The effect body is kept for as long as the message stays the same
        val block: suspend CoroutineScope.() -> Unit = remember(message) {
            // Mode 0 uses reportLauncher and 1 the secondary one; any other value falls through to
            // the tertiary launcher.
            when (mode) {
                0 -> reportLauncher(message, typeState, textState, statusState)
                1 -> secondaryReportLauncher(message, typeState, textState, statusState)
                else -> tertiaryReportLauncher(message, typeState, textState, statusState)
            }
        }
        // The key is the message, so the effect restarts only with a new message, as block does.
        // A change of mode alone keeps the old launcher.
        LaunchedEffect(message, block)
    }
}
