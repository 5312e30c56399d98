/*
 * Compose UI for the session flow: two alert dialogs with fixed content, and two screens that
 * drive view models through LaunchedEffect and draw inside AppTheme using the current colors,
 * typography and shapes. SessionContent loads its text into the view model and calls onClick once
 * a response exists. SessionListDialog restores a stored session first, calls onConfirm when that
 * leaves the view model not ready, then seeds the token and request list.
 */
@file:JvmName("SessionDialogs")

package app.attachments

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import schemas.HealthNotice as SessionNotice
import app.ui.LambdaDispatcher
import app.ui.design.AppTheme
import app.ui.dialogs.DialogDismissButton
import app.ui.dialogs.DismissDialogConfirmButton
import app.ui.dialogs.DismissDialogIcon
import app.ui.dialogs.DismissDialogText
import app.ui.dialogs.DismissDialogTitle
import app.ui.dialogs.SessionDialogConfirmButton
import app.ui.dialogs.SessionDialogIcon
import app.ui.dialogs.SessionDialogTitle
import app.ui.theme.AppearanceSettings
import app.ui.theme.ThemeSettings
import app.upload.FileArgs

@Composable
fun showSessionDialog(
    state: SessionNotice?,
    onDismissRequest: () -> Unit,
){
    // The outside tap and the dismiss button both go to onDismissRequest; no confirm action is
    // passed in.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { SessionDialogConfirmButton() },
        dismissButton = { DialogDismissButton(onClick = onDismissRequest) },
        icon = { SessionDialogIcon() },
        title = { SessionDialogTitle() },
        text = { LambdaDispatcher(state, 22)(F0.s_2.wrap(currentComposer), 0) },
    )
}

@Composable
fun SessionContent(
    text: String,
    onClick: () -> Unit,
    viewModel: SessionContentViewModel = viewModel(),
) {
    // Keyed on text, so load reruns only when the text changes, not on every recomposition.
    LaunchedEffect(text) {
        viewModel.load(text)
    }

    val response = viewModel.response.value
    // Reruns on each change of response; the null check skips the initial null and any later reset
    // to null.
    LaunchedEffect(response) {
        if (viewModel.response.value != null) {
            onClick()
        }
    }

    // Only reported once the form has been submitted.
    val isValid: Boolean? = if (viewModel.isSubmitted.value) {
        // Submitted with no result, or with a result whose data is null, yields false.
        viewModel.result.value?.data != null
    } else {
        null
    }
    // Read regardless of isSubmitted, so data can reach the form before submission.
    val data = viewModel.result.value?.data

    AppTheme(
        ThemeSettings.colors(),
        ThemeSettings.typography(),
        AppearanceSettings.current().shapes,
    ) {
        SessionForm(text, onClick, isValid, viewModel, data)
    }
}

@Composable
fun DismissDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { DismissDialogConfirmButton() },
        dismissButton = { DialogDismissButton(onClick = onDismissRequest) },
        icon = { DismissDialogIcon() },
        title = { DismissDialogTitle() },
        text = { DismissDialogText() },
    )
}

@Composable
fun SessionListDialog(
    text: String,
    list: List<FileArgs>,
    onConfirm: () -> Unit,
    viewModel: SessionViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // If restoreSession returns early because no token is stored, isReady stays false and
    // onConfirm is called.
    LaunchedEffect(Unit) {
        viewModel.restoreSession()
        if (!viewModel.isReady.value) {
            onConfirm()
        }
    }

    // Keyed on Unit, so token and requests are seeded once each time this enters composition.
    LaunchedEffect(Unit) {
        viewModel.token.value = text
        viewModel.requests.addAll(list)
    }

    // query is lost on configuration change, while expanded survives through rememberSaveable.
    val query = remember { mutableStateOf("") }
    val expanded = rememberSaveable { mutableStateOf(false) }

    AppTheme(
        ThemeSettings.colors(),
        ThemeSettings.typography(),
        AppearanceSettings.current().shapes,
    ) {
        SessionListContent(viewModel, query, expanded, context, onConfirm)
    }
}
