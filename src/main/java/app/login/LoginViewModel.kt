package app.login

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** A sign-in form's fields, and the error of its last attempt. */
class LoginViewModel : ViewModel() {
    val email = mutableStateOf("")
    val password = mutableStateOf("")
    val mfaCode = mutableStateOf<String?>(null)
    val error = mutableStateOf<String?>(null)
}
