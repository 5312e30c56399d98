/*
 * Removes the user's status text by sending "StatusText" as a field to clear, then calls
 * onSuccess. Any exception is logged and replaced by a string resource in errorState.
 */
package app.ui.actions

import chat.stoat.R
import android.content.Context
import app.brand.SelfUserSource
import androidx.compose.runtime.MutableState
import io.sentry.android.core.SentryLogcatAdapter

class StatusTextRemover(
    private val onSuccess: () -> Unit,
    private val context: Context,
    private val errorState: MutableState<String?>,
) {
    suspend fun execute() {
        try {
            SelfUserSource.updateProfile(fields = listOf("StatusText"))
            // onSuccess runs only when the profile update returns without throwing.
            onSuccess()
        } catch (e: Exception) {
            SentryLogcatAdapter.e("StatusTextEditDialog", "Failed to remove status text", e)
            errorState.value = context.getString(R.string.model_feature_experimental)
        }
    }
}
