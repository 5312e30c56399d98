package A0

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ChatViewModel
import app.ratelimit.AppState
import app.state.runComposable
import app.ui.actions.ChannelItem
import chat.stoat.R
import headers.HeaderLambdas
import kotlinx.coroutines.launch

/**
 * The app's composable lambdas of a scope and two captured values; [kind] picks one. Kind 8: the context sheet of the
 * channel whose id [third] holds: its name, and its info, which opens once the sheet ([second]) has hidden; the target
 * is cleared then (which ends the sheet and this scope). Kind 11: the replies of the message being written
 * ([second] the chat's view model): their authors, and Cancel, which drops them.
 */
class t2_2(private val kind: Int, private val second: Any?, private val third: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (kind == 11) {
            val viewModel = second as ChatViewModel
            runComposable(composer as Composer) {
                val authors = viewModel.replies.mapNotNull { reply ->
                    AppState.messageCache[reply.id]?.authorId?.let(AppState.users::get)?.let { it.displayName ?: it.username }
                }
                Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.replying_to, authors.joinToString()), Modifier.weight(1f))
                    TextButton(viewModel.replies::clear) { Text(stringResource(R.string.cancel)) }
                }
            }
            return Unit
        }
        val sheetState = second as k6_2
        @Suppress("UNCHECKED_CAST")
        val target = third as MutableState<String?>
        runComposable(composer as Composer) {
            val coroutines = rememberCoroutineScope()
            val channel = target.value?.let { AppState.channels[it] }
            // Named as the drawer names it: a direct message by its other user, one's saved notes as such.
            ProvideTextStyle(MaterialTheme.typography.titleMedium) {
                Box(Modifier.padding(horizontal = 16.dp)) { channel?.let { HeaderLambdas(it, 2)(F0.s_2.wrap(currentComposer), 0) } }
            }
            ListItem(
                { Text(stringResource(R.string.channel_info)) },
                Modifier.clickable {
                    coroutines.launch {
                        sheetState.c()
                        channel?.let { ChannelItem(it)(this) }
                        target.value = null
                    }
                },
            )
        }
        return Unit
    }
}
