package app.pool

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Pool of heap byte buffers of a fixed capacity.
 */
class ByteBufferPool : LambdaSupplier(2048) {
    val capacity = 4098

    /**
     * Resets position, limit and byte order, so a reused buffer acts like a freshly allocated one.
     */
    override fun recycle(instance: Any): Any {
        val buffer = instance as ByteBuffer
        buffer.clear()
        buffer.order(ByteOrder.BIG_ENDIAN)
        return buffer
    }

    override fun createInstance(): Any {
        return ByteBuffer.allocate(capacity)
    }

    /**
     * Throws when a buffer has the wrong capacity or is direct, so only heap buffers of this
     * capacity pass.
     */
    override fun validate(instance: Any) {
        val buffer = instance as ByteBuffer

        check(buffer.capacity() == capacity)
        check(!buffer.isDirect)
    }
}
