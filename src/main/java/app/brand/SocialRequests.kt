/*
 * Sends friend and block actions to the server through the shared ApiClient, and builds a Compose
 * font family resolver. Each request function makes one HTTP call and reads the whole body as
 * text. It then tries to decode that body as ErrorResponse, and throws when the decode succeeds.
 * The suppressed visibility warnings let the file use the Compose font classes imported below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.brand

import android.content.Context
import android.os.Build
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.AndroidFontResolveInterceptorHelper
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import app.ratelimit.ApiClient
import app.ratelimit.ErrorResponse
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException

// A body that parses as ErrorResponse is a server error; anything else counts as success.
suspend fun addFriend(userId: String) {
    // The userId is placed directly into the path, and the same path with DELETE undoes this call
    // in removeFriend.
    val response = ApiClient.client.put(ApiClient.resolve("/users/$userId/friend"))
    val body = response.bodyAsText()
    try {
        val err = ApiClient.json.decodeFromString(ErrorResponse.serializer(), body)
        // This plain Exception is not a SerializationException, so the catch below lets it through
        // and the caller receives the server's error text.
        throw Exception(err.error)
    } catch (_: SerializationException) { }
}

suspend fun blockUser(userId: String) {
    val response = ApiClient.client.put(ApiClient.resolve("/users/$userId/block"))
    val body = response.bodyAsText()
    try {
        val err = ApiClient.json.decodeFromString(ErrorResponse.serializer(), body)
        throw Exception(err.error)
    } catch (_: SerializationException) { }
}

/**
 * Pairs the Android font loader with an interceptor that applies the device's font weight
 * adjustment.
 */
fun createFontFamilyResolver(context: Context): FontFamilyResolverImpl {
    val fontLoader = AndroidFontLoader(context)
    // Font weight adjustment is only available from API 31
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) {
        AndroidFontResolveInterceptorHelper.fontWeightAdjustment(context)
    } else {
        // Older devices get an adjustment of 0.
        0
    }
    val interceptor = AndroidFontResolveInterceptor(fontWeightAdjustment)
    return FontFamilyResolverImpl(fontLoader, interceptor)
}

suspend fun addFriendByUsername(username: String) {
    // The username travels as a JSON object in the request body rather than in the path.
    val response = ApiClient.client.post(ApiClient.resolve("/users/friend")) {
        contentType(ContentType.Application.Json)
        setBody(mapOf("username" to username))
    }
    val body = response.bodyAsText()
    try {
        val err = ApiClient.json.decodeFromString(ErrorResponse.serializer(), body)
        throw Exception(err.error)
    } catch (_: SerializationException) { }
}

suspend fun unblockUser(userId: String) {
    // DELETE on the same path that blockUser uses with PUT undoes the block.
    val response = ApiClient.client.delete(ApiClient.resolve("/users/$userId/block"))
    val body = response.bodyAsText()
    try {
        val err = ApiClient.json.decodeFromString(ErrorResponse.serializer(), body)
        throw Exception(err.error)
    } catch (_: SerializationException) { }
}

suspend fun removeFriend(userId: String) {
    val response = ApiClient.client.delete(ApiClient.resolve("/users/$userId/friend"))
    val body = response.bodyAsText()
    try {
        val err = ApiClient.json.decodeFromString(ErrorResponse.serializer(), body)
        throw Exception(err.error)
    } catch (_: SerializationException) { }
}
