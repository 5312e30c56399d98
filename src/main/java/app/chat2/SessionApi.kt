package app.chat2

import app.data.DeviceSession
import app.ratelimit.ApiClient
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.builtins.ListSerializer
import kotlin.text.Charsets

/**
 * Fetch all authenticated device sessions.
 */
suspend fun fetchAllSessions(): List<DeviceSession> {
    val client = ApiClient.client
    val url = ApiClient.endpoint("/auth/session/all")
    val response = client.get(url)
    // UTF-8 is only the fallback; a charset declared by the response takes precedence.
    val body = response.bodyAsText(Charsets.UTF_8)
    // The body is decoded as a list, each element through DeviceSession's serializer.
    return ApiClient.decoder.decode(body, ListSerializer(DeviceSession.serializer()))
}

/** Ends one of the account's sessions. */
suspend fun revokeSession(id: String) {
    ApiClient.checkedBody(ApiClient.client.delete(ApiClient.endpoint("/auth/session/$id")))
}

/** Ends every session of the account but this device's. */
suspend fun logoutOtherSessions() {
    ApiClient.checkedBody(ApiClient.client.delete(ApiClient.endpoint("/auth/session/all")))
}
