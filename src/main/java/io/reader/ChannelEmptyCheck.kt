package io.reader

import io.ktor.utils.io.t_2

class ChannelEmptyCheck(
    private val channel: t_2,
    private val value: Any?,
) {
    /**
     * channel.isClosedForRead is consulted only when no value is held.
     */
    fun check(): Boolean = value != null || channel.isClosedForRead
}
