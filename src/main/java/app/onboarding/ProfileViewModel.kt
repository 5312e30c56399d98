/*
 * Holds the sign-up form's email, password and last error as Compose state that the screen reads
 * and edits through the two change handlers. submit clears the error, posts both fields as JSON to
 * the account-creation endpoint in the view model's scope, and on success navigates to the verify
 * route for that email; any thrown failure becomes the shown error instead.
 */
package app.onboarding

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.ratelimit.ApiClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The sign-up form: the new account's email and password. */
class ProfileViewModel : ViewModel() {
    val email = mutableStateOf("")
    val password = mutableStateOf("")
    val error = mutableStateOf<String?>(null)

    fun onEmailChange(value: String) {
        email.value = value
    }

    fun onPasswordChange(value: String) {
        password.value = value
    }

    /** Creates the account, then asks the user to confirm the email address. */
    fun submit(context: Context, navController: NavController) {
        // Cleared first, so an old error is not shown while the new attempt runs.
        error.value = null
        viewModelScope.launch {
            try {
                // checkedBody throws for a non-success status, so the navigation below runs only
                // once the account exists.
                ApiClient.checkedBody(ApiClient.client.post(ApiClient.endpoint("/auth/account/create")) {
                    contentType(ContentType.Application.Json)
                    setBody(buildJsonObject { put("email", email.value); put("password", password.value) })
                })
                // Encoding keeps an address with characters such as / or ? inside one path segment
                // of the route.
                navController.navigate("verify/${Uri.encode(email.value)}")
            } catch (e: Exception) {
                // A failure with no message falls back to its string form.
                error.value = e.message ?: e.toString()
            }
        }
    }
}
