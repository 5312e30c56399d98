package app.notify

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Shows short messages in a snackbar host, in a scope of its own. */
class MessageNotifier(val scope: CoroutineScope, val host: SnackbarHostState)
