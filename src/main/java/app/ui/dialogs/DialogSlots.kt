package app.ui.dialogs

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.stoat.R

/** The dismiss button of SessionDialogs' dialogs. */
@Composable
fun DialogDismissButton(onClick: () -> Unit) = TextButton(onClick) { Text(stringResource(R.string.close)) }

// The dialogs' other slots take nothing; what they drew is not in the fragment, so they draw nothing.

@Composable fun SessionDialogConfirmButton() {}

@Composable fun SessionDialogIcon() {}

@Composable fun SessionDialogTitle() {}

@Composable fun DismissDialogConfirmButton() {}

@Composable fun DismissDialogIcon() {}

@Composable fun DismissDialogTitle() {}

@Composable fun DismissDialogText() {}
