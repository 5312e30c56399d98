package app.data

import app.ratelimit.AppState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A signed-in device of the account. */
@Serializable
data class DeviceSession(
    @SerialName("_id") val id: String,
    val name: String,
) {
    /** Whether this is the session that this device is signed in with. */
    val current: Boolean get() = id == AppState.sessionId

    val deviceId: String get() = id
}
