// Stands in for Compose foundation's clickable modifiers, minified: e combinedClickable with a click and a long click; c
// clickable; f combinedClickable with a long click label.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable

object d_2 {
    @JvmStatic
    fun e(modifier: Modifier, interactionSource: MutableInteractionSource?, onClick: () -> Unit, onLongClick: () -> Unit, defaults: Int): Modifier =
        modifier.combinedClickable(interactionSource, null, onLongClick = onLongClick, onClick = onClick)

    /** clickable(onClick); the other parameters are left at their defaults, as the code passes them. */
    @JvmStatic
    fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(defaults and 1 != 0 || enabled, onClickLabel) { onClick() }

    /** combinedClickable with a label for the long click, the long click and the click. */
    @JvmStatic
    fun f(modifier: Modifier, onClickLabel: String?, onLongClickLabel: String?, onLongClick: Function0<*>, onDoubleClick: Function0<*>?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.combinedClickable(onClickLabel = onClickLabel, onLongClickLabel = onLongClickLabel, onLongClick = { onLongClick() }, onClick = { onClick() })
}
