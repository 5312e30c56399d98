package app.common

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** The semantics that the settings' choices set (kinds 4 to 6: the markdown flavours' toggles, each one of a group). */
class SemanticsSetup(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.RadioButton
    }
}
