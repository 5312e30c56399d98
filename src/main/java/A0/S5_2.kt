package A0

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.data.RankEntry
import app.state.runComposable
import chat.stoat.R

/**
 * Kind 10: the head of the channel list, in the content colour around it: the server's name, a tap on which opens
 * the server's context sheet ([third], given the server's id), or the conversations' title without a server.
 */
class S5_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val server = second as RankEntry?
        @Suppress("UNCHECKED_CAST")
        val onShowServerContextSheet = third as (Any?) -> Unit
        runComposable(composer as Composer) {
            Row(
                if (server == null) Modifier.fillMaxWidth() else Modifier.fillMaxWidth().clickable { onShowServerContextSheet(first) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    server?.name ?: stringResource(R.string.conversations), Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                if (server != null) Icon(Icons.Default.MoreVert, stringResource(R.string.server_options))
            }
        }
        return Unit
    }
}
