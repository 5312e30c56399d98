package app.dispatch

import app.ui.lambda.C1_2
import gb.k
import k1.x_2

/**
 * Every event gets a fresh forwarder that wraps trySend on the same channel.
 */
class TrySendCollector(
    private val sendChannel: k,
) : suspend (x_2) -> Unit {
    override suspend fun invoke(event: x_2) {
        // Bound reference to sendChannel.trySend, handed to the pointer event forwarder
        val trySend = MessageItem(1, sendChannel, k::class.java, "trySend", "trySend-JP2dKIU(Ljava/lang/Object;)Ljava/lang/Object;", 8, 0)
        C1_2.c(event, PointerEventForwarder(event, trySend, null))
    }
}
