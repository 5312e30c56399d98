package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.data.TextState
import app.data.User
import app.media.MediaImage

/** A user's card as others see it: their background, avatar, name and the profile's text, as the profile form previews it. */
object UserCard {
    @Composable
    fun UserCard(user: User, profile: TextState?, avatar: String?, background: String?) {
        Card(Modifier.fillMaxWidth().padding(20.dp)) {
            background?.let { MediaImage(it, null, Modifier.fillMaxWidth().height(100.dp), ContentScale.Crop) }
            Column(Modifier.padding(16.dp)) {
                avatar?.let { MediaImage(it, null, Modifier.size(64.dp).clip(CircleShape), ContentScale.Crop) }
                Text(user.displayName ?: user.username.orEmpty(), style = MaterialTheme.typography.titleLarge)
                profile?.text?.let { Text(it) }
            }
        }
    }

    /** As the compiled-form code calls it: the user, the profile being edited, the avatar's and background's addresses. */
    @JvmStatic
    fun show(user: User, profile: TextState?, avatar: String?, background: String?, compact: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val card: @Composable () -> Unit = { UserCard(user, profile, avatar, background) }
        @Suppress("UNCHECKED_CAST")
        (card as (Composer, Int) -> Unit)(composer, 0)
    }
}
