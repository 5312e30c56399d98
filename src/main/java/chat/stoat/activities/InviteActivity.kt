package chat.stoat.activities

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.ChannelRepository
import app.data.FontSelector
import app.id.ChannelId
import app.navigation.ErrorEvent
import app.repository.ChannelRepositories
import app.search.api.NavigationRequest
import app.ui.theme.AppTheme
import c.k
import d.f_2
import kotlinx.coroutines.launch

/**
 * An invite link (its data: the invite's code is the link's last part), from outside the program or from its own
 * links: Join joins the invite's server and goes back to the program at the server's first channel; a failure shows
 * the server's error; in the program's theme.
 */
class InviteActivity : k() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = intent.data?.lastPathSegment.orEmpty()
        f_2.a(this) {
            val scope = rememberCoroutineScope()
            val error = remember { mutableStateOf<String?>(null) }
            AppTheme(FontSelector.quotePlacement(), FontSelector.systemUiLevel(), FontSelector.savedSkin) {
                Surface(Modifier.fillMaxSize()) {
                    Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
                        Text(code, style = MaterialTheme.typography.headlineMedium)
                        Button({
                            scope.launch {
                                runCatching { ChannelRepository.joinInvite(code) }.onSuccess { joined ->
                                    // The home, whatever showed over it, goes to the server, as the add-server sheet's join does, and shows it once back.
                                    ChannelRepositories.events.k(NavigationRequest("chat"))
                                    joined.server.id?.let { ChannelRepositories.events.k(ErrorEvent(ChannelId(it))) }
                                    joined.channels?.firstOrNull()?.let { ChannelRepositories.events.k(NavigationRequest("channel/" + it.id)) }
                                    finish()
                                }.onFailure { error.value = it.message }
                            }
                        }) { Text("Join") }
                        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    }
                }
            }
        }
    }
}
