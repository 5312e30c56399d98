package app.api

/** What signing in sends: the email, the password and, when the account asks for one, its MFA code. */
data class LoginRequest(val email: String, val password: String, val mfaCode: String)
