/*
 * Turns the latest scan result into a profile. A cancelled scan clears resultState and leaves
 * targetState untouched. Any other outcome leaves resultState as it is and sets targetState: to
 * the profile decoded from the scanned URI's query on success, or to null otherwise.
 */
package app.friends

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.profile.ProfileViewModel
import app.ratelimit.ApiClient
import io.github.g00fy2.quickie.QRResult
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

// -------------------------------------------------------------------------------------
// QR Scan Decoder
// -------------------------------------------------------------------------------------
/**
 * 1. Parses complex scanner state objects.
 * 2. Deserializes Base64 URL parameters into profiles.
 */
@OptIn(ExperimentalEncodingApi::class)
internal suspend fun QrResultDecoder(
    resultState: MutableState<QRResult?>,
    targetState: MutableState<ProfileViewModel?>
) {
    val scannerOutput = resultState.value
    
    if (scannerOutput is QRResult.QRUserCanceled) {
        resultState.value = null
    } else {
        if (scannerOutput is QRResult.QRSuccess) {
            val validData = resultState.value as QRResult.QRSuccess
            val encodedQuery = validData.content.rawValue ?: ""
            
            try {
                // Parse query hook
                val uri = Uri.parse(encodedQuery)
                val b64Payload = uri.query
                
                if (b64Payload != null) {
                    // Decode flow
                    val rawBytes = Base64.Default.decode(b64Payload)
                    val decodedViewModel = ApiClient.binaryFormat.decodeFromByteArray(ProfileViewModel.serializer(), rawBytes)
                    targetState.value = decodedViewModel
                } else {
                    targetState.value = null
                }
            } catch (decodeError: Exception) {
                // Invalid Base64 and bytes that don't decode as a profile both end here, so a
                // malformed code clears the target instead of throwing.
                targetState.value = null
            }
        } else {
            // Reached for a null result or for any result that is neither a cancellation nor a
            // success.
            targetState.value = null
        }
    }
}
