/*
 * Fills the rail's lazy list in a fixed order: shared cached items around the own avatar, one item
 * for each server, then the two buttons. Each avatar entry goes through RailIcon, which rings the
 * selected one and names it for screen readers. Taps report through navigateToServer, with null
 * standing for the own conversations and a server's id for that server.
 */
package app.channel.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.RankEntry
import app.ratelimit.AppState
import chat.stoat.R
import common.CommonViews
import kotlinx.coroutines.CoroutineScope

/**
 * The rail beside the channel list: one's own avatar (a tap shows the conversations, a long press [onLongPressAvatar],
 * a dot while [showAvatarIndicator]), the servers in their order (a tap shows the server's channels, the open one
 * marked), then the buttons that add a server and open the settings.
 */
class ServerRailContent(
    private val servers: List<RankEntry>,
    private val showAvatarIndicator: Boolean,
    private val onLongPressAvatar: () -> Unit,
    private val onDestinationChanged: (Any?) -> Unit,
    private val serverId: String?,
    private val navigateToServer: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val drawerState: A0.r1_2?,
    private val onShowAddServerSheet: () -> Unit,
    private val onOpenSettings: () -> Unit,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) = with(list) {
        item { cachedLambda1.invoke(this, currentComposer, 0) }
        item {
            // With no user stored for selfId, the label is null and the avatar gets an empty name
            // and id.
            val self = AppState.users[AppState.selfId]
            // The avatar is ringed only while no server is open, and its label prefers the display
            // name over the username.
            RailIcon(serverId == null, self?.displayName ?: self?.username, { navigateToServer(null) }, onLongPressAvatar) {
                CommonViews.userAvatar(
                    self?.username.orEmpty(), AppState.selfId.orEmpty(), null, null, self?.avatar, null, 48f, 0f, null, null, null,
                    currentComposer, 0, 0, 0,
                )
                // Drawn after the avatar, so the dot sits on top of it at the box's top end.
                if (showAvatarIndicator) Box(Modifier.align(Alignment.TopEnd).size(12.dp).clip(CircleShape).background(MaterialTheme.colorScheme.error))
            }
        }
        item { cachedLambda2.invoke(this, currentComposer, 0) }
        // One item for each server, in the list's given order.
        items(servers.size, KeyMapper(0, servers)) { index ->
            val server = servers[index]
            // No long press here, unlike the avatar; the ring marks the server whose id equals
            // serverId.
            RailIcon(server.id == serverId, server.name, { navigateToServer(server.id) }, null) {
                // The name, or an empty string when absent, goes to the group avatar with the
                // server's icon.
                CommonViews.groupAvatar(server.name.orEmpty(), null, server.icon, 48f, null, currentComposer, 0, 0)
            }
        }
        item {
            // Both buttons are 48 dp, the same size as the rail's avatars.
            FilledTonalIconButton(onShowAddServerSheet, Modifier.size(48.dp)) { cachedLambda3.invoke(currentComposer, 0) }
        }
        item {
            FilledTonalIconButton(onOpenSettings, Modifier.size(48.dp)) { Icon(Icons.Default.Settings, stringResource(R.string.settings)) }
        }
        item { cachedLambda5.invoke(this, currentComposer, 0) }
    }

    /** An entry of the rail, ringed while [selected], named [label] for the screen's readers. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun RailIcon(
        selected: Boolean, label: String?, onClick: () -> Unit, onLongClick: (() -> Unit)?,
        content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit,
    ) = Box(
        Modifier.size(48.dp).clip(CircleShape)
            .then(if (selected) Modifier.border(3.dp, MaterialTheme.colorScheme.primary, CircleShape) else Modifier)
            .semantics { label?.let { contentDescription = it } }
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        content = content,
    )
}
