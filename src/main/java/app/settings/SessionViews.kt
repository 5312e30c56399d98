package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chat2.revokeSession
import app.data.DeviceSession
import chat.stoat.R

/** Ends one of the listed sessions, and takes it off the list; one that the server did not end (out of reach) stays. */
suspend fun DialogViewModel.revoke(id: String) {
    runCatching { revokeSession(id) }.onSuccess { events.removeAll { it.id == id } }
}

/** This device's session. */
@Composable
fun SessionDetailView(session: DeviceSession, modifier: Modifier = Modifier) {
    Text(session.name, modifier)
}

/** Another session, with a button that ends it unless it is this device's. */
@Composable
fun SessionListItem(session: DeviceSession, revoke: (Any?) -> Unit, showRevoke: Boolean, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(session.name, Modifier.weight(1f))
        if (showRevoke) TextButton({ revoke(session) }) { Text(stringResource(R.string.revoke)) }
    }
}

/** Ends every session but this device's, once the dialog that it opens is confirmed (DialogActions' kinds). */
@Composable
fun LogoutOtherSessionsButton(viewModel: DialogViewModel, modifier: Modifier = Modifier) {
    Button(DialogActions(viewModel, 1) as () -> Unit, modifier.fillMaxWidth()) {
        Text(stringResource(R.string.log_out_other_sessions))
    }
    if (viewModel.loading.value == true) AlertDialog(
        onDismissRequest = DialogActions(viewModel, 0) as () -> Unit,
        confirmButton = { TextButton(DialogActions(viewModel, 3) as () -> Unit) { Text(stringResource(R.string.log_out)) } },
        dismissButton = { TextButton(DialogActions(viewModel, 2) as () -> Unit) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.log_out_other_sessions)) },
    )
}
