package app.auth.mfa

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import storage.KeyValueStorage

/**
 * Form and ticket values are held as Compose state so the UI recomposes whenever any of them
 * changes.
 */
class MfaSetupViewModel(
    val kvStorage: KeyValueStorage
) : ViewModel() {
    var totpCode by mutableStateOf("")
    var recoveryCode by mutableStateOf("")
    var error by mutableStateOf<String?>(null)
    var mfaTicket by mutableStateOf<String?>(null)
    var sessionTicket by mutableStateOf<String?>(null)
}
