package app.friends

import androidx.compose.runtime.MutableState
import app.brand.addFriendByUsername

// -------------------------------------------------------------------------------------
// Credential Validation
// -------------------------------------------------------------------------------------
/**
 * 1. Validates input fields are populated.
 * 2. Sends the combined code and pin, then closes the sheet.
 */
internal suspend fun CredentialValidator(
    codeState: MutableState<String>,
    pinState: MutableState<String>,
    errorState: MutableState<String?>,
    showSheet: MutableState<Boolean>
) {
    // A blank code or pin returns before any request, leaving the error state unchanged.
    if (codeState.value.isBlank()) {
        return
    }

    if (pinState.value.isBlank()) {
        return
    }

    try {
        // The previous error is cleared before the request, so a failure shows only the newest
        // message.
        errorState.value = null
        
        // Construct payload
        val targetLink = "${codeState.value}#${pinState.value}"
        
        // Execute Operation
        addFriendByUsername(targetLink)
        
        // The request is sent, so the sheet closes
        showSheet.value = false
        
    } catch (error: Exception) {
        // Error UI Update
        errorState.value = error.localizedMessage ?: error.toString()
    }
}
