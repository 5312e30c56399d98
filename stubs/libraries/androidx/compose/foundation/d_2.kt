// Stands in for Compose foundation's clickable modifiers, minified: e combinedClickable with a click and a long click.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object d_2 {
    @JvmStatic
    fun e(modifier: Modifier, interactionSource: MutableInteractionSource?, onClick: () -> Unit, onLongClick: () -> Unit, defaults: Int): Modifier =
        modifier.combinedClickable(interactionSource, null, onLongClick = onLongClick, onClick = onClick)
}
