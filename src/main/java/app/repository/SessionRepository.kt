package app.repository

import app.ratelimit.ApiClient
import app.request.TokenRequest
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

/** Completing the onboarding of a signed-in account. */
object SessionRepository {
    class Error(val message: String)

    class Response(val data: String? = null, val error: Error? = null)

    /** Gives the account its name; the response holds the server's answer, or its error. */
    suspend fun create(request: TokenRequest, sessionToken: String): Response {
        // A server that cannot be reached gives an error too, which the name step shows.
        val response = try {
            ApiClient.client.post(ApiClient.endpoint("/onboard/complete")) {
                header(ApiClient.SESSION_HEADER, sessionToken)
                contentType(ContentType.Application.Json)
                setBody(ApiClient.json.encodeToString(TokenRequest.serializer(), request))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Response(error = Error(e.message ?: e.toString()))
        }
        val body = response.bodyAsText()
        return if (response.status.isSuccess()) {
            Response(data = body)
        } else {
            Response(error = Error(ApiClient.errorOf(body)))
        }
    }
}
