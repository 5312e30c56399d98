/*
 * Keeps the member list's heading, a composable that shows the members string.
 */
package app.ui.actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.stoat.R

/** The member list's pieces: its heading. */
object ChannelScreenContent {
    val header: @Composable () -> Unit = { Text(stringResource(R.string.members)) }
}
