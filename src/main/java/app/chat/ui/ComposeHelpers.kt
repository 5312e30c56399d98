package app.chat.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.brand.avatarUrl
import app.data.Member
import app.data.User
import app.media.MediaImage

/** The rows that show a user, as the lists call them. */
object ComposeHelpers {
    /** A user's row: their avatar and [name]. */
    @Composable
    fun UserItem(member: Member?, user: User, serverId: String?, name: String, modifier: Modifier) {
        Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            MediaImage(avatarUrl(user), null, Modifier.size(40.dp).clip(CircleShape), ContentScale.Crop)
            Text(name, Modifier.padding(start = 16.dp))
        }
    }
}
