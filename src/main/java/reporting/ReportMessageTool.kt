/*
 * Each public call names the kind of thing reported, takes the reason enum's name as text, and
 * hands both with the id and note to one private request. That request posts a JSON body to
 * /safety/report and passes the response to ApiClient.checkedBody.
 */
package reporting

import app.data.DrawerViewModel
import app.data.UserReportReason
import app.ratelimit.ApiClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Reports a message, a user or a server to the server's moderators, with a reason and the reporter's note. */
object ReportMessageTool {
    suspend fun reportMessage(messageId: String, reason: DrawerViewModel, context: String) = report("Message", messageId, reason.name, context)

    suspend fun reportUser(userId: String, reason: UserReportReason, context: String) = report("User", userId, reason.name, context)

    suspend fun reportServer(serverId: String, reason: DrawerViewModel, context: String) = report("Server", serverId, reason.name, context)

    private suspend fun report(type: String, id: String, reason: String, context: String) {
        ApiClient.checkedBody(ApiClient.client.post(ApiClient.endpoint("/safety/report")) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                // For example, reportUser("u1", reason, "spam") sends
                // {"content":{"type":"User","id":"u1","report_reason":<reason's
                // name>},"additional_context":"spam"}.
                put("content", buildJsonObject { put("type", type); put("id", id); put("report_reason", reason) })
                // The note goes beside content at the top level, not inside it.
                put("additional_context", context)
            })
        })
    }
}
