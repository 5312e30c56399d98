/*
 * Logs in through the app's API client against a seeded local chat server. It then sends a message
 * report and a user report for ids the server does not know. Each report must leave its shared
 * status at Error, and the server must record no report.
 */
package app.feedback.ui

import androidx.compose.runtime.mutableStateOf
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import common.MfaApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer

/** Reports through the app's own senders, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    private val server = ChatServer().seed("""{"accounts": [{"email": "a@x.test", "password": "pa", "username": "ann"}]}""").start()

    @After
    fun stop() = server.stop()

    @Test
    fun aReportThatTheServerRefusesEndsInError() = runBlocking {
        ApiClient.configure(server.url)
        // The session token is saved before sending, so the reports go out from a logged-in
        // session.
        AppState.saveSessionToken(MfaApi.login("a@x.test", "pa").session!!.sessionToken)
        // The status starts at Sending, so an Error afterwards can only come from the send.
        val status = mutableStateOf(ReportStatus.Sending)
        reportSender("no-such-message", mutableStateOf("SpamAbuse"), mutableStateOf(""), status)
        assertEquals(ReportStatus.Error, status.value)
        // So does a user's report, as its dialog's launcher sends it.
        status.value = ReportStatus.Sending
        // coroutineScope returns only after every coroutine that the launcher starts in it has
        // finished, so the status checked next is final.
        coroutineScope { secondaryReportLauncher("no-such-user", mutableStateOf("SpamAbuse"), mutableStateOf(""), status)(this) }
        assertEquals(ReportStatus.Error, status.value)
        assertEquals(0, server.reports.size)
    }
}
