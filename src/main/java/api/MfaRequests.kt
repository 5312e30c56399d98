package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A code from the account's authenticator app. */
@Serializable
data class TotpCodeRequest(@SerialName("totp_code") val totpCode: String)

/** One of the account's recovery codes. */
@Serializable
data class RecoveryCodeRequest(@SerialName("recovery_code") val recoveryCode: String)
