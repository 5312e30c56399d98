/*
 * Builds the report dialog and the coroutine bodies that send a report. The dialog moves through
 * ReportStatus: Writing shows a reason dropdown and a note field, the Report button switches to
 * Sending, and the Sending branch hands the id, the mode and the three states to
 * reportDialogContent. The reason is held as an enum constant's name and turned back with valueOf,
 * so the dropdown's keys must be names of the enum that the matching launcher decodes. launcher
 * turns any suspend report into a body that ends in Done or Error.
 */
package app.feedback.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.data.ChatMessage
import app.data.DrawerViewModel
import app.data.UserReportReason
import chat.stoat.R
import io.sentry.android.core.P_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reporting.ReportMessageTool

/** Where a report stands: being written, being sent, sent, or refused. */
enum class ReportStatus { Writing, Sending, Done, Error }

/** The reason field's label: for a message, a server and a user. */
object ReportDropdownLabels {
    /**
     * Each label reads its string resource only when composed, so the object holds no Context.
     */
    val first: @Composable () -> Unit = { Text(stringResource(R.string.report_message_reason)) }
    val second: @Composable () -> Unit = { Text(stringResource(R.string.report_server_reason)) }
    val third: @Composable () -> Unit = { Text(stringResource(R.string.report_user_reason)) }
}

/** Effect body that reports the user [userId], as reportLauncher does a message. */
fun secondaryReportLauncher(
    userId: String,
    typeState: MutableState<String>,
    textState: MutableState<String>,
    statusState: MutableState<ReportStatus>
) = launcher(statusState) { ReportMessageTool.reportUser(userId, UserReportReason.valueOf(typeState.value), textState.value) }

/** Effect body that reports the server [serverId]. */
fun tertiaryReportLauncher(
    serverId: String,
    typeState: MutableState<String>,
    textState: MutableState<String>,
    statusState: MutableState<ReportStatus>
) = launcher(statusState) { ReportMessageTool.reportServer(serverId, DrawerViewModel.valueOf(typeState.value), textState.value) }

/**
 * The returned body launches a child coroutine in the receiving scope and returns at once; the
 * status is set when that child finishes.
 */
private fun launcher(statusState: MutableState<ReportStatus>, report: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    launch {
        // The try is an expression: it yields Done if report() returns normally and Error if it
        // throws any Exception.
        statusState.value = try {
            report()
            ReportStatus.Done
        } catch (e: Exception) {
            P_2.c("ReportDialog", "Failed to report", e)
            ReportStatus.Error
        }
    }
}

/**
 * The report dialog: a reason and a note, then the report is sent. [mode] 0 reports the message [id], 1 the user
 * and 2 the server; once a message is reported, its author can be blocked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportDialog(id: String, mode: Int, onDismiss: () -> Unit, message: ChatMessage? = null) {
    // Keys and values are both enum names. Mode 1 lists UserReportReason and every other mode
    // lists DrawerViewModel, matching the enum that each launcher's valueOf expects.
    val reasons = (if (mode == 1) UserReportReason.entries else DrawerViewModel.entries).associate { it.name to it.name }
    // Defaults to the first reason; first() throws if the enum had no entries.
    val typeState = remember { mutableStateOf(reasons.keys.first()) }
    val textState = remember { mutableStateOf("") }
    // Nothing in this dialog sets the status back to Writing, so Done and Error stay until the
    // dialog closes.
    val statusState = remember { mutableStateOf(ReportStatus.Writing) }
    val expandedState = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.report)) },
        text = {
            when (statusState.value) {
                ReportStatus.Writing -> Column {
                    ExposedDropdownMenuBox(expandedState.value, { expandedState.value = it }, content = exposedDropdownContent(reasons, typeState, expandedState, mode))
                    TextField(textState.value, { textState.value = it }, label = { Text(stringResource(R.string.report_context)) })
                }
                ReportStatus.Sending -> reportDialogContent(id, typeState, textState, statusState, mode)()
                ReportStatus.Done -> Text(stringResource(R.string.report_sent))
                ReportStatus.Error -> Text(stringResource(R.string.report_failed))
            }
        },
        confirmButton = {
            if (statusState.value == ReportStatus.Writing) {
                TextButton({ statusState.value = ReportStatus.Sending }) { Text(stringResource(R.string.report)) }
            } else if (statusState.value == ReportStatus.Done && message != null) {
                // Shown only after a message's report is Done. The dialog closes only if
                // pendingTokenUploader returns without throwing; otherwise it stays open with no
                // message.
                TextButton({ scope.launch { if (runCatching { pendingTokenUploader(message) }.isSuccess) onDismiss() } }) { Text(stringResource(R.string.block)) }
            }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.close)) } },
    )
}
