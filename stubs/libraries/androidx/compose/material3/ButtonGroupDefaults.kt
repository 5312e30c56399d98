// Stands in for material3's ButtonGroupDefaults (an expressive component that version 1.3 lacks): the space between
// connected buttons.
package androidx.compose.material3

import androidx.compose.ui.unit.dp

object ButtonGroupDefaults {
    val ConnectedSpaceBetween = 2.dp
}
