package fields

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media.MediaImage
import chat.stoat.R

/** A picture of the profile (its avatar, else its background), shown from its address: a picked one replaces it ([onPick]), [onRemove] removes it. */
object ValueField {
    @Composable
    fun ValueField(picture: String?, avatar: Boolean, round: Boolean, onPick: (Any?) -> Unit, onRemove: () -> Unit) {
        val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(onPick) }
        picture?.let { MediaImage(it, null, Modifier.size(if (avatar) 80.dp else 160.dp, 80.dp).clip(if (round) CircleShape else RectangleShape), ContentScale.Crop) }
        Row {
            TextButton({ pick.launch("image/*") }) { Text(stringResource(if (avatar) R.string.change_avatar else R.string.change_background)) }
            TextButton(onRemove) { Text(stringResource(if (avatar) R.string.remove_avatar else R.string.remove_background)) }
        }
    }

    /** As the compiled-form code calls it: the picture's address, whether it is the avatar and drawn round, what a pick and a removal do. */
    @JvmStatic
    fun show(
        value: Any?, label: Any?, placeholder: Any?, avatar: Boolean, round: Boolean, onPick: Function1<Any?, Unit>,
        onRemove: Function0<Unit>, enabled: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        val field: @Composable () -> Unit = { ValueField(value as String?, avatar, round, onPick, onRemove) }
        @Suppress("UNCHECKED_CAST")
        (field as (Composer, Int) -> Unit)(composer, 0)
    }
}
