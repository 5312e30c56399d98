/*
 * Passes for any non-null value, or once the channel is closed for reading.
 */
package io.decode

import io.ktor.utils.io.t_2

class ReadCheckLambda(private val channel: t_2) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean {
        return value != null || channel.isClosedForRead
    }
}
