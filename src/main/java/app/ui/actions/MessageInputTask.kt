package app.ui.actions

import A0.k6_2
import app.api.MessagesApi
import app.data.ChatMessage
import app.util.IdGenerator
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a text written in a sheet as a reply to [origin] in its channel, hides the sheet and hands the sent message to
 * [callback]; nothing here reads [query].
 */
class MessageInputTask(
    private val origin: ChatMessage,
    private val sheet: k6_2,
    private val callback: Function1<*, *>,
    private val query: String,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sent = MessagesApi.send(origin.channelId.orEmpty(), text, IdGenerator.newId(), listOfNotNull(origin.id), emptyList(), IdGenerator.newId())
        sheet.c()
        @Suppress("UNCHECKED_CAST")
        (callback as (ChatMessage) -> Any?)(sent)
    }
}
