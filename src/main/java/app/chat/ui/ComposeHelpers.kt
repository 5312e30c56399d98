package app.chat.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.brand.avatarUrl
import app.chat.FailedMessage
import app.data.ChatMessage
import app.data.Member
import app.data.User
import app.media.MediaImage
import app.state.runComposable
import app.ui.LambdaDispatcher
import common.CommonViews
import content.ContentViews
import java.text.DateFormat
import java.util.Date
import kotlinx.datetime.Instant

/** The rows that show a user, as the lists call them, and those of a channel's timeline that ChatItemContent draws besides a message. */
object ComposeHelpers {
    /** A user's row: their avatar and [name]. */
    @Composable
    fun UserItem(member: Member?, user: User, serverId: String?, name: String, modifier: Modifier) {
        Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            MediaImage(avatarUrl(user), null, Modifier.size(40.dp).clip(CircleShape), ContentScale.Crop)
            Text(name, Modifier.padding(start = 16.dp))
        }
    }

    /** The day that the messages above it were written on. */
    @Composable
    fun DateHeader(instant: Instant, modifier: Modifier?) {
        Row((modifier ?: Modifier).fillMaxWidth().padding(8.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            HorizontalDivider(Modifier.weight(1f))
            Text(DateFormat.getDateInstance().format(Date(instant.toEpochMilliseconds())), style = MaterialTheme.typography.labelSmall)
            HorizontalDivider(Modifier.weight(1f))
        }
    }

    /** A message that the server refused, with why (LambdaDispatcher kind 16). */
    @Composable
    fun FailedMessage(entry: FailedMessage) = LambdaDispatcher(entry, 16).invoke(F0.s_2.wrap(androidx.compose.runtime.currentComposer), 0)

    /** A message of the system's (someone joined, the channel was renamed, ...): what happened, in small type. */
    @Composable
    fun PendingEntry(message: ChatMessage) {
        val system = message.system_message_data
        val who = (system?.get("id") ?: system?.get("by"))?.toString()?.trim('"')?.let { app.ratelimit.AppState.users[it] }
        Text(
            listOfNotNull(message.systemType, who?.let { it.displayName ?: it.username }, message.content).joinToString(" "),
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall,
        )
    }

    /** A message made of the conflict marker only: a rule in its place. */
    @Composable
    fun MarkerMessage() = HorizontalDivider(Modifier.padding(16.dp), 2.dp)

    /** A message as the timeline draws it (ContentViews' row), with the actions that it is given. */
    @Composable
    fun MessagePreview(
        message: ChatMessage, onAuthorClick: () -> Unit, onReplyClick: (String) -> Unit, onLongClick: () -> Unit, grouped: Boolean,
        onClick: () -> Unit, onAddReaction: () -> Unit,
    ) = ContentViews.MessageRow(message, onAuthorClick, onReplyClick, onLongClick, grouped, onClick, onAddReaction)

    /** A time of day, as epoch milliseconds. */
    @JvmStatic
    fun TimeLabel(time: Long, composer: Composer, changed: Int) = runComposable(composer) {
        Text(DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(time)), style = MaterialTheme.typography.labelSmall)
    }

    /** One digit of a count, which AnimatedContent slides in as the count changes. */
    val DigitContent: @Composable AnimatedContentScope.(TargetState) -> Unit = { Text(it.digit.toString()) }

    /** A user in a list: their avatar and name (their nickname in the server, when they have one); [p4] its modifier. */
    @JvmStatic
    fun memberRow(member: Member?, user: User, serverId: String?, userId: String, p4: Any?, p5: Any?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) {
            val name = member?.nickname ?: user.displayName ?: user.username.orEmpty()
            Row((p4 as? Modifier ?: Modifier).fillMaxWidth().padding(8.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
                CommonViews.userAvatar(name, userId, null, null, user.avatar, null, 32f, 0f, null, null, null, composer, 0, 0, 0)
                Text(name)
            }
        }
}
