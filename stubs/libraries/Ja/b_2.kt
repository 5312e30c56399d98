// Stands in for ktor client's ByteReadChannel.observable under its minified name: a, a channel that reads through the
// given one and reports each read's progress to the listener (internal to the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Ja

import io.ktor.client.content.ProgressListener
import io.ktor.client.utils.observable
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

object b_2 {
    @JvmStatic
    fun a(channel: ByteReadChannel, context: CoroutineContext, contentLength: Long?, listener: ProgressListener): ByteReadChannel =
        channel.observable(context, contentLength, listener)
}
