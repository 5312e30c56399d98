package A0

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ChatViewModel
import app.ratelimit.AppState
import app.state.runComposable
import chat.stoat.R
import kotlinx.coroutines.CoroutineScope

/** The app's composable lambdas that capture a view model and a scope; [kind] 11: the replies of the message being written. */
class t2_2(private val kind: Int, private val viewModel: ChatViewModel, private val scope: CoroutineScope) : Function3<Any?, Any?, Any?, Unit> {
    /** The authors of the messages that it replies to; Cancel drops the replies. */
    override fun invoke(visibility: Any?, composer: Any?, changed: Any?) = runComposable(composer as Composer) {
        val authors = viewModel.replies.mapNotNull { reply ->
            AppState.messageCache[reply.id]?.authorId?.let(AppState.users::get)?.let { it.displayName ?: it.username }
        }
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.replying_to, authors.joinToString()), Modifier.weight(1f))
            TextButton(viewModel.replies::clear) { Text(stringResource(R.string.cancel)) }
        }
    }
}
