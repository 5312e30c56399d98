/*
 * Resolves the selected type name, sends the report, and then marks statusState Done. A failure
 * while resolving or sending marks it Error instead.
 */
package app.feedback.ui

import androidx.compose.runtime.MutableState
import app.data.DrawerViewModel
import io.sentry.android.core.P_2
import reporting.ReportMessageTool

/**
 * Sends the report for [message] with the selected type and text and stores the outcome in [statusState].
 */
suspend fun reportSender(
    message: String,
    typeState: MutableState<String>,
    textState: MutableState<String>,
    statusState: MutableState<ReportStatus>
) {
    try {
        // valueOf throws for a name with no matching constant, so nothing is sent and the status
        // becomes Error.
        val reportType = DrawerViewModel.valueOf(typeState.value)
        val reportMessage = textState.value
        ReportMessageTool.reportMessage(
            message,
            reportType,
            reportMessage
        )
    } catch (e: Exception) {
        statusState.value = ReportStatus.Error
        P_2.c("ReportMessageDialog", "Failed to report message", e)
        // Returning here keeps Done from overwriting Error.
        return
    }

    try {
        statusState.value = ReportStatus.Done
    } catch (e: Error) {
        statusState.value = ReportStatus.Error
        P_2.c("ReportMessageDialog", "Failed to report message", e)
    }
}
