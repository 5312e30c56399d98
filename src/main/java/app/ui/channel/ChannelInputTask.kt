package app.ui.channel

import A0.k6_2
import app.api.MessagesApi
import app.util.IdGenerator
import kotlinx.coroutines.CoroutineScope

/** Sends a text written in a sheet to a channel, then hides the sheet; [loading] shows meanwhile, [error] tells a failure. */
class ChannelInputTask(
    private val channelId: String,
    private val text: String,
    private val sheet: k6_2,
    private val loading: F0.h0_2<Boolean>,
    private val error: F0.h0_2<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        try {
            MessagesApi.send(channelId, text, IdGenerator.newId(), emptyList(), emptyList(), IdGenerator.newId())
            sheet.c()
        } catch (e: Exception) {
            error.value = e.message
        }
        loading.value = false
    }
}
