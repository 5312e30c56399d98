/*
 * Fills the code and pin states from the first clipboard item. Its text, with spaces removed, must
 * split on '#' into exactly two parts: a code of at most 32 letters, digits, '_', '.' or '-', and
 * a pin of at most four digits. Empty text, any other shape, or an exception shows a toast and
 * leaves both states unchanged.
 */
package app.friends

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.Clipboard

// -------------------------------------------------------------------------------------
// Clipboard Extraction
// -------------------------------------------------------------------------------------
/**
 * 1. Reads from Android System Clipboard.
 * 2. Validates format safely.
 */
internal suspend fun ClipboardImportAction(
    clipProvider: Clipboard,
    context: Context,
    codeState: MutableState<String?>,
    pinState: MutableState<String?>
) {
    val clipboardData = clipProvider.getClipEntry()
    val pasteText = clipboardData?.clipData?.getItemAt(0)?.coerceToText(context) ?: ""

    try {
        if (pasteText.isEmpty()) {
            showToast(context)
        } else {
            val cleanText = pasteText.toString().replace(" ", "")
            val parts = cleanText.split("#")

            // Only spaces are stripped, so a tab or newline fails the character check. For
            // example, " ab c#12" gives code "abc" and pin "12", while "a#b#1" has three parts and
            // is refused.
            if (parts.size == 2 && 
                parts[0].length <= 32 && 
                parts[0].all { it.isLetterOrDigit() || it == '_' || it == '.' || it == '-' } && 
                parts[1].length <= 4 && 
                parts[1].all { it.isDigit() }) {
                // Valid format
                codeState.value = parts[0].trim()
                pinState.value = parts[1].trim()
            } else {
                showToast(context)
            }
        }
    } catch (error: Exception) {
        showToast(context)
    }
}
