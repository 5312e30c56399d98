/*
 * Saves the trimmed status text from the input state through SelfUserSource and keeps the user's
 * current presence. onSuccess runs only after the update returns. Any exception is logged and
 * shown as a string resource in errorState.
 */
package app.ui.actions

import chat.stoat.R
import android.content.Context
import app.brand.SelfUserSource
import app.data.StatusText
import app.data.User
import app.input.ChannelInputState
import androidx.compose.runtime.MutableState
import io.sentry.android.core.SentryLogcatAdapter

class StatusTextUpdater(
    private val user: User,
    private val statusState: ChannelInputState,
    private val onSuccess: () -> Unit,
    private val context: Context,
    private val errorState: MutableState<String?>,
) {
    suspend fun execute() {
        try {
            // Keeps the current presence, if any, and "  hi " becomes "hi".
            val newStatus = StatusText(
                statusState.state().text.toString().trim(), user.status?.presence
            )
            SelfUserSource.updateProfile(statusText = newStatus)
            onSuccess()
        } catch (e: Exception) {
            SentryLogcatAdapter.e("StatusTextEditDialog", "Failed to update status text", e)
            errorState.value = context.getString(R.string.model_feature_experimental)
        }
    }
}
