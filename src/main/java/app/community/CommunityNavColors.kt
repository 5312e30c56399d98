package app.community

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ratelimit.AppState
import app.realtime.SocketManager
import chat.stoat.R

/**
 * The main screen once signed in, in its plainest form: the user's servers, each with its channels; a channel
 * opens its timeline; buttons open the sessions and log out. The events socket, whose Ready frame brings the servers and channels, is connected here.
 */
object CommunityNavColors {
    @Composable
    fun Screen(navController: NavController, onLogOut: () -> Unit) {
        LaunchedEffect(Unit) { SocketManager.connect() }
        LazyColumn(Modifier.fillMaxSize().systemBarsPadding().padding(16.dp)) {
            item {
                Row {
                    TextButton({ navController.navigate("settings/sessions") }) { Text(stringResource(R.string.sessions)) }
                    TextButton(onLogOut) { Text(stringResource(R.string.log_out)) }
                }
            }
            AppState.servers.values.forEach { server ->
                item(server.id) {
                    Text(server.name.orEmpty(), Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.titleLarge)
                }
                // In the server's own order of channels.
                items(server.channelIds.orEmpty().mapNotNull { AppState.channels[it] }, { it.id!! }) { channel ->
                    Text(
                        channel.name.orEmpty(),
                        Modifier.fillMaxWidth().clickable { navController.navigate("channel/${channel.id}") }.padding(vertical = 8.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}
