package app.ratelimit

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.isSuccess
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.AttributeKey
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.json.Json

/** The JSON format of the API and the socket. */
object JsonConfig {
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
    }
}

/** Decodes an API body with a given serializer. */
class BodyDecoder(private val json: Json) {
    fun <T> decode(body: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, body)
}

/**
 * The client of the chat API. Its base address is a setting (key [API_URL_KEY]) that the server settings write;
 * requests addressed to the product's own hosts (the API's and the file server's, under the reserved .example domain)
 * go to that address instead.
 */
object ApiClient {
    const val API_URL_KEY = "apiUrl"
    const val SESSION_HEADER = "X-Session-Token"
    /** A body that a retry sends afresh: an upload's form, which onUpload's observer reads only once. */
    val RETRY_BODY = AttributeKey<OutgoingContent>("RetryBody")
    private const val DEFAULT_API_URL = "https://chat.example/api"

    @Volatile
    var baseUrl: Url = Url(DEFAULT_API_URL)
        private set

    val json: Json get() = JsonConfig.json
    val format: Json get() = JsonConfig.json
    val decoder = BodyDecoder(JsonConfig.json)

    /** The binary format of what a QR code carries (a friend's name and discriminator). */
    val binaryFormat: BinaryFormat = Cbor

    /** Points the client at another server; a blank address keeps the default. */
    fun configure(apiUrl: String?) {
        baseUrl = Url((apiUrl?.takeIf { it.isNotBlank() } ?: DEFAULT_API_URL).trimEnd('/'))
    }

    /** Sends requests for the product's own hosts to the base address, signed with the session token. */
    private val apiBase = createClientPlugin("ApiBase") {
        onRequest { request, _ ->
            val default = Url(DEFAULT_API_URL)
            if (request.url.host.endsWith(".example") && baseUrl.host != default.host) {
                val path = request.url.encodedPath.removePrefix(default.encodedPath)
                request.url.protocol = baseUrl.protocol
                request.url.host = baseUrl.host
                request.url.port = baseUrl.port
                request.url.encodedPath = baseUrl.encodedPath.trimEnd('/') + "/" + path.trimStart('/')
            }
            if (request.url.host == baseUrl.host && AppState.currentToken.isNotEmpty()) {
                request.headers[SESSION_HEADER] = AppState.currentToken
            }
        }
    }

    val client: HttpClient by lazy {
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(JsonConfig.json) }
            install(WebSockets)
            install(apiBase)
            // A rate-limited request (429) goes again, after the wait that its answer's Retry-After names.
            install(HttpRequestRetry) {
                noRetry(); retryIf(3) { _, response -> response.status == HttpStatusCode.TooManyRequests }
                modifyRequest { request -> request.attributes.getOrNull(RETRY_BODY)?.let { request.setBody(it) } }
            }
            expectSuccess = false
        }
    }

    /** The address of an API path such as "/users/@me". */
    fun url(path: String): String = URLBuilder(baseUrl).apply {
        encodedPath = baseUrl.encodedPath.trimEnd('/') + "/" + path.trimStart('/')
    }.buildString()

    fun endpoint(path: String): String = url(path)

    fun resolve(path: String): String = url(path)

    fun apiUrl(path: String): String = url(path)

    fun userAgent(client: String): String = "$client (Android)"

    /** The server's error type in a failed response's body. */
    fun errorOf(body: String): String = json.decodeFromString(ErrorResponse.serializer(), body).error

    /** The body of a successful response; a failed one throws with the server's error. */
    suspend fun checkedBody(response: HttpResponse): String {
        val body = response.bodyAsText()
        if (!response.status.isSuccess()) throw ApiException(errorOf(body))
        return body
    }

    /** Sends a text frame on the socket. */
    suspend fun send(session: WebSocketSession, text: String) = session.send(Frame.Text(text))
}
