package app.channel.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.data.ChannelType
import app.id.ChannelDestination
import app.id.Destination
import app.id.FriendsDestination
import app.id.OverviewDestination
import app.ratelimit.AppState
import app.state.runComposable
import chat.stoat.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The conversations list's fixed rows: kind 0 the overview, 1 the friends, 2 one's saved notes (their channel). A tap
 * goes there and closes the drawer; the current one is marked.
 */
class SectionLambda(
    private val destination: Destination,
    private val onSelect: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(item: Any?, composer: Any?, changed: Any?) = runComposable(composer as androidx.compose.runtime.Composer) {
        val target = when (kind) {
            0 -> OverviewDestination
            1 -> FriendsDestination
            else -> AppState.channels.values.firstOrNull { it.type == ChannelType.SavedMessages }?.id?.let(::ChannelDestination)
        }
        ListItem(
            { Text(stringResource(listOf(R.string.overview, R.string.friends, R.string.saved_notes)[kind])) },
            // One with no saved notes channel yet has nowhere to go.
            Modifier.clickable(target != null) {
                onSelect(target)
                scope.launch { drawerState?.close() }
            },
            colors = ListItemDefaults.colors(if (target == destination) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent),
        )
    }
}
