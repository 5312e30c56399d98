/*
 * Renders a clickable card for one channel, built from whatever AppState currently holds for the
 * given id. It shows member avatars or a fallback icon, then a title, then a summary line whose
 * wording depends on how many members the channel has. Clicks run a ChannelClickAction tied to
 * this composable's coroutine scope.
 */
package app.brand

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.channel.ChannelClickAction
import app.chat.reactions.UserItem
import app.ratelimit.AppState
import app.data.User

@Composable
fun ChannelContent(
    channelId: String,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    // The lookup can yield null when the id is absent, and every branch below checks for null and
    // for an empty member list before using the channel.
    val channel = AppState.channels[channelId]
    val insetMod = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)
    val shape = A0.d6_2.a.current.d
    // The action is keyed on channelId and scope, so recomposition reuses the same instance until
    // one of them changes.
    val onClick = remember(channelId, scope) { ChannelClickAction(scope, channelId, 0) }
    val color = MaterialTheme.colorScheme.surfaceContainerHigh
    // Clipping comes first so the click area and the background that follow are confined to the
    // shape.
    val paddedModifier = modifier.clip(shape).clickable(onClick = onClick).background(color)
    Column(
        modifier = paddedModifier.padding(16.dp).fillMaxWidth(),
        verticalArrangement = insetMod,
    ) {
        // A missing channel and a channel with no members both fall through to the icon branch.
        if (channel != null && channel.members.isNotEmpty()) {
            val members = channel.members
            UserItem.MemberAvatars(
                userIds = members.map { it.userId },
                totalCount = members.size,
                avatarSize = 24,
                spacing = 12,
                modifier = null
            )
        } else {
            Icon(
                painterResource(2131231089),
                null,
                modifier = Modifier.size(24.dp),
            )
        }
        Text(
            text = stringResource(2131952642),
            textAlign = TextAlign.Start,
            style = A0.F8_2.a.current.g,
        )
        // There are three cases. Exactly one member gives a string formatted with that member's
        // name. Two or more give a string formatted with the count, so 3 members passes 3. A
        // missing or empty channel gives a fixed string.
        val memberCountSummary: String = if (channel != null && channel.members.isNotEmpty()) {
            if (channel.members.size == 1) {
                val memberId = channel.members[0].userId
                val user0 = AppState.users[memberId]
                // The same fallback string is used when the user is not in AppState and when
                // displayName returns null.
                val memberName = if (user0 == null) {
                    stringResource(2131952586)
                } else {
                    User.displayName(user0) ?: stringResource(2131952586)
                }
                stringResource(2131952643, memberName)
            } else {
                stringResource(2131952644, channel.members.size)
            }
        } else {
            stringResource(2131952645)
        }
        Text(
            text = memberCountSummary,
            textAlign = TextAlign.Start,
            style = A0.F8_2.a.current.k,
        )
    }
}
