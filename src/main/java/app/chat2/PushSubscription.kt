package app.chat2

import app.ratelimit.ApiClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Tells the server the device's push token, so that this session's notifications reach the device. */
suspend fun subscribeToPush(token: String) {
    ApiClient.checkedBody(ApiClient.client.post(ApiClient.endpoint("/push/subscribe")) {
        contentType(ContentType.Application.Json)
        setBody(buildJsonObject { put("token", token) })
    })
}
