/*
 * Sends a DELETE request for the given server, passing the leave_silently state value through
 * HeaderSetter.put, and executes it with the shared API client.
 */
package app.ui.actions

import app.brand.HeaderSetter
import app.ratelimit.ApiClient
import http.HttpMethods
import requests.RequestBuilder
import requests.RequestUrls
import runtime.StateValue
import statements.PreparedRequest
import tasks.TaskScope

class LeaveServerSuspendLambda(
    val serverId: String,
    val leaveSilently: StateValue<Boolean>,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // The state is read once, so later changes do not affect this request.
        val silently = leaveSilently.value
        val client = ApiClient.client
        val url = ApiClient.endpoint("/servers/$serverId")
        val builder = RequestBuilder()
        val method = HttpMethods.DELETE
        builder.method = method
        RequestUrls.url(builder, url)
        HeaderSetter.put(builder, "leave_silently", silently)
        builder.method = method
        PreparedRequest(builder, client).execute()
    }
}
