/*
 * Supplies pooled heap ByteBuffers of capacity bufferSize: produceInstance allocates them,
 * clearInstance resets them for reuse, and validateInstance fails a check on any wrong-sized or
 * direct buffer.
 */
package app.pool

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Pool of heap byte buffers of a fixed capacity.
 */
class ByteBufferPool : LambdaSupplier(2048) {
    val bufferSize = 4098

    override fun clearInstance(instance: Any): Any {
        val buffer = instance as ByteBuffer
        buffer.clear()
        // clear() resets position and limit but leaves byte order alone, so the order is reset
        // here as well.
        buffer.order(ByteOrder.BIG_ENDIAN)
        return buffer
    }

    override fun produceInstance(): Any {
        return ByteBuffer.allocate(bufferSize)
    }

    override fun validateInstance(instance: Any) {
        val buffer = instance as ByteBuffer

        check(buffer.capacity() == bufferSize)
        check(!buffer.isDirect)
    }
}
