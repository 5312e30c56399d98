/*
 * Runs one of two jobs chosen by constructor: kind 0 hands the delay and a StateHolder to
 * ColorStateCodec.delayAndSet, and kind 1 pings a SocketSession and returns its interval. The ping
 * step reads and updates the session's ping counters under the session's lock. Outside the lock,
 * it then either fails the session with a timeout when the last ping is still unanswered or sends
 * a new frame.
 */
package app.ui.actions

import app.state.StateHolder
import app.ui.ComposeUtils
import bytes.ByteData
import socket.SocketSession
import socket.FrameWriter
import java.io.IOException
import java.net.SocketTimeoutException

class PingTask private constructor(
    private val kind: Int,
    private val delayMillis: Long,
    private val target: Any,
) : () -> Any? {

    constructor(delayMillis: Long, state: StateHolder) : this(0, delayMillis, state)
    constructor(target: SocketSession, delayMillis: Long) : this(1, delayMillis, target)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                ColorStateCodec.delayAndSet(delayMillis, target as StateHolder)
                return Unit
            }
            else -> {
                val connection = target as SocketSession
                val interval = delayMillis
                var sink: FrameWriter? = null
                var previousPingCount = -1

                synchronized(connection) {
                    if (connection.isShutdown) return@synchronized
                    sink = connection.sink ?: return@synchronized
                    // If the last ping is still unanswered, its count is kept so the timeout path
                    // can report it; -1 selects the send path.
                    previousPingCount = if (connection.awaitingPong) connection.pingCount else -1
                    connection.pingCount++
                    connection.awaitingPong = true
                }
                // Nothing is sent when the connection is shut down or has no writer
                val writer = sink ?: return interval
                // Example: awaitingPong true with pingCount 4 gives previousPingCount 4, and 3 is
                // passed to appendPongCount for the message.
                if (previousPingCount != -1) {
                    val err = SocketTimeoutException(
                        ComposeUtils.appendPongCount(
                            previousPingCount - 1,
                            " successful ping/pongs)",
                            StringBuilder("sent ping but didn't receive pong within ")
                                .append(connection.pingIntervalMillis)
                                .append("ms (after "),
                        )
                    )
                    connection.fail(err)
                } else {
                    try {
                        writer.send(9, ByteData.EMPTY)
                    } catch (ex: IOException) {
                        // A write failure fails the session instead of propagating, and the
                        // interval is still returned.
                        connection.fail(ex)
                    }
                }
                return interval
            }
        }
    }
}
