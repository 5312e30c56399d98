/*
 * Sends sign-in requests to the server's session login endpoint and turns each reply into a
 * LoginResponse with exactly one of session, challenge or error set. login posts the email and
 * password. verifyTotp and verifyRecovery encode their code request and send it with the ticket.
 * All three go through post to the same endpoint. The ticket comes from the Challenge that an
 * earlier login returned.
 */
package common

import api.RecoveryCodeRequest
import api.TotpCodeRequest
import app.ratelimit.ApiClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Signing in: with email and password, then, for an account with MFA, with the ticket and a code.
 * Each answer holds the session, or the MFA challenge, or the server's error.
 */
object MfaApi {
    @Serializable
    data class Session(@SerialName("_id") val sessionId: String, @SerialName("token") val sessionToken: String)

    /**
     * The ticket is what verifyTotp and verifyRecovery send back as mfaTicket; allowedMethods says
     * which of the two the server accepts.
     */
    @Serializable
    data class Challenge(val ticket: String, @SerialName("allowed_methods") val allowedMethods: List<String>)

    data class Error(val message: String)

    data class LoginResponse(val session: Session? = null, val mfa: Challenge? = null, val error: Error? = null)

    suspend fun login(email: String, password: String): LoginResponse =
        post(buildJsonObject { put("email", email); put("password", password) })

    suspend fun verifyTotp(mfaTicket: String, request: TotpCodeRequest): LoginResponse =
        verify(mfaTicket, ApiClient.json.encodeToJsonElement(TotpCodeRequest.serializer(), request))

    suspend fun verifyRecovery(mfaTicket: String, request: RecoveryCodeRequest): LoginResponse =
        verify(mfaTicket, ApiClient.json.encodeToJsonElement(RecoveryCodeRequest.serializer(), request))

    /**
     * Builds a body such as {"mfa_ticket": ticket, "mfa_response": {the encoded code request}}.
     */
    private suspend fun verify(mfaTicket: String, response: JsonElement) =
        post(JsonObject(mapOf("mfa_ticket" to JsonPrimitive(mfaTicket), "mfa_response" to response)))

    /** A server that cannot be reached gives an error too, as the log-in's view model makes of it. */
    private suspend fun post(body: JsonObject): LoginResponse {
        // A failure of the call itself is caught here and returned as an error instead of being
        // thrown.
        val response = try {
            ApiClient.client.post(ApiClient.endpoint("/auth/session/login")) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        } catch (e: Exception) {
            return LoginResponse(error = Error(e.message ?: e.toString()))
        }
        val text = response.bodyAsText()
        // For a status outside 2xx, the raw body goes to ApiClient.errorOf for the message.
        if (!response.status.isSuccess()) {
            return LoginResponse(error = Error(ApiClient.errorOf(text)))
        }
        // A successful body is taken to be a JSON object.
        val result = ApiClient.json.parseToJsonElement(text) as JsonObject
        // A "result" of "MFA" marks a challenge. Any other value, or no such key, is decoded as a
        // session.
        return if ((result["result"] as? JsonPrimitive)?.content == "MFA") {
            LoginResponse(mfa = ApiClient.json.decodeFromJsonElement(Challenge.serializer(), result))
        } else {
            LoginResponse(session = ApiClient.json.decodeFromJsonElement(Session.serializer(), result))
        }
    }
}
