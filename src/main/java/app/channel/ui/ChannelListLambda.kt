/*
 * Renders one of several composable bodies, chosen by the integer kind fixed at construction: a
 * header for the current user, two navigation destinations built around a NavHostController, one
 * sidebar channel row, or a clickable row for one list entry. The constructor values first and
 * second are cast to a different type for each kind, so every caller must pair a kind with
 * matching values. Only kind 3 and the fallback branch read the call arguments: argument is the
 * item index, and receiver is the LazyItemScope. User data comes from the shared AppState, and
 * kind 3 compares the channel id with the selection held in the MutableState passed as second.
 */
package app.channel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.channel.actions.ChannelSelect
import app.data.ChannelInfo
import app.data.ChannelType
import app.data.User
import app.data.displayNameOf
import app.entries.ActionEntry
import app.entries.DetailEntry
import app.entries.EntryClick
import app.entries.EntryContent
import app.entries.LinkEntry
import app.entries.ListEntry
import app.entries.SimpleEntry
import app.state.AppState
import app.ui.common.LocalShowHeaderBanner
import app.ui.components.ActionLambda
import app.ui.components.BoundActionLambda
import app.ui.components.ClickableListRow
import app.ui.destination.CallbackDestination
import app.ui.lambdas.CallbackLambda
import app.ui.model.DestinationState
import app.ui.profile.UserHeader
import app.ui.profile.avatarModel
import app.ui.state.StateDestination
import kotlin.jvm.internal.Ref

/**
 * Composable content shared by several lists and navigation destinations; [kind] selects
 * which content is shown and how [first] and [second] are read.
 */
class ChannelListLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : @Composable (Any?, Any?) -> Unit {
    /**
     * Generic type arguments are erased, so these casts check only the outer class, and a wrongly
     * typed element fails later, where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(receiver: Any?, argument: Any?) {
        // Any kind outside 0 to 3 goes to the list-entry branch, so kind 9 behaves like kind 4.
        when (kind) {
            0 -> {
                // Sticky header showing the current user.
                val onBack = first as () -> Unit
                val onStatusClick = second as (Any?) -> Unit
                // The theme background is painted behind the header so that content passing under
                // it does not show through.
                Column(modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape)) {
                    // The banner slides in and out whenever the LocalShowHeaderBanner composition
                    // local changes.
                    AnimatedVisibility(visible = LocalShowHeaderBanner.current) { HeaderBanner() }
                    val users = AppState.users
                    // If selfId is null or that user is not in AppState.users, the name becomes
                    // "", the avatar id becomes null and isBot becomes false.
                    val displayName = users[AppState.selfId]?.let { User.displayNameOf(it) } ?: ""
                    val avatarId = users[AppState.selfId]?.avatar?.id
                    val isBot = users[AppState.selfId]?.bot ?: false
                    val avatar = avatarModel(avatarId, isBot)
                    val selfId = AppState.selfId
                    val status = users[selfId]?.status
                    // The remember call is keyed on onStatusClick, so the ActionLambda wrapper is
                    // rebuilt only when that callback changes, not on every recomposition.
                    UserHeader(
                        displayName,
                        selfId ?: "",
                        Modifier.padding(8.dp).height(48.dp),
                        avatar,
                        status,
                        null,
                        48.dp,
                        16.dp,
                        null,
                        onBack,
                        remember(onStatusClick) { ActionLambda(1, onStatusClick) },
                    )
                }
            }
            1 -> {
                val navController = first as NavHostController
                val onNavigate = second as (Any?) -> Unit
                // The wrapper is keyed on both values, so a new controller or a new callback
                // produces a fresh BoundActionLambda.
                CallbackDestination(
                    navController,
                    remember(onNavigate, navController) { BoundActionLambda(22, onNavigate, navController) },
                )
            }
            // For kind 2, both values go unchanged to StateDestination.
            2 -> StateDestination(first as NavHostController, second as DestinationState)
            3 -> {
                // One channel of the sidebar, followed by a spacer.
                val channels = first as Sequence<ChannelInfo>
                val selectedId = second as MutableState<String?>
                // elementAt walks the sequence from its start, so row n iterates over n earlier
                // elements, and an index past the end throws IndexOutOfBoundsException.
                val channel = channels.elementAt(argument as Int)
                val id = channel.id
                // Saved-message and direct-message channels are drawn with the other user; every
                // other type, including a null type, uses ChannelRow.
                when (channel.channelType) {
                    ChannelType.SavedMessages, ChannelType.DirectMessage -> {
                        // The first recipient that is not the current user.
                        val otherId = channel.recipients?.firstOrNull { it != AppState.selfId }
                        // A channel whose only recipient is the current user, or whose recipients
                        // are null, gets a null user.
                        val user = if (otherId != null) AppState.users[otherId] else null
                        DirectMessageRow(
                            channel,
                            user,
                            selectedId.value == id,
                            false,
                            onSelect = remember(selectedId, channel) { ChannelSelect(channel, selectedId, 0) },
                            onAction = remember { CallbackLambda(23) },
                        )
                    }
                    else -> {
                        // A channel with no type is drawn as a TextChannel.
                        ChannelRow(
                            channel,
                            selectedId.value == id,
                            Channel(channel.channelType ?: ChannelType.TextChannel),
                            showIcon = true,
                            onSelect = remember(selectedId, channel) { ChannelSelect(channel, selectedId, 1) },
                            onAction = remember { CallbackLambda(24) },
                        )
                    }
                }
                // The spacer adds 8 dp after every channel row, including the last one.
                Spacer(Modifier.size(8.dp))
            }
            else -> {
                val entries = first as SnapshotStateList<ListEntry>
                val ref = second as Ref.ObjectRef<*>
                // The receiver is needed only for Modifier.animateItem, which lets rows animate
                // when the entry list changes.
                val scope = receiver as LazyItemScope
                // Only these four ListEntry subtypes draw a row, and any other subtype draws
                // nothing. Each subtype gets its own EntryClick code and a pair of EntryContent
                // codes for the row's two content slots.
                when (val entry = entries[argument as Int]) {
                    is SimpleEntry -> ClickableListRow(
                        EntryClick(ref, entry, 0),
                        { EntryContent(entry, 3)() },
                        with(scope) { Modifier.animateItem() },
                        false,
                        { EntryContent(entry, 4)() },
                        null,
                        null,
                        null,
                        null,
                    )
                    is DetailEntry -> ClickableListRow(
                        EntryClick(ref, entry, 2),
                        { EntryContent(entry, 5)() },
                        with(scope) { Modifier.animateItem() },
                        false,
                        { EntryContent(entry, 6)() },
                        null,
                        null,
                        null,
                        null,
                    )
                    is LinkEntry -> ClickableListRow(
                        EntryClick(ref, entry, 3),
                        { EntryContent(entry, 7)() },
                        with(scope) { Modifier.animateItem() },
                        false,
                        { EntryContent(entry, 0)() },
                        null,
                        null,
                        null,
                        null,
                    )
                    is ActionEntry -> ClickableListRow(
                        EntryClick(ref, entry, 1),
                        { EntryContent(entry, 1)() },
                        with(scope) { Modifier.animateItem() },
                        false,
                        { EntryContent(entry, 2)() },
                        null,
                        null,
                        null,
                        null,
                    )
                }
            }
        }
    }
}
