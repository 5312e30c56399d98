/*
 * Holds the begin-typing frame's two required strings, type and channel, with equality and hashing
 * over both. The serializer builds it through the mask constructor; other callers use the
 * one-argument constructor, which fixes type to "BeginTyping".
 */
package app.realtime.frames

import generated.MissingFields
import serialization.SerializableClass
import util.HashCombiner

/** Frame announcing that typing started in a channel. */
@SerializableClass
class BeginTypingFrame {
    val type: String
    val channel: String

    /**
     * Decoding constructor. Bit 0 of seen marks type and bit 1 marks channel. With seen = 1 (type
     * only), seen and 3 is 1, not 3. The mask then goes to MissingFields.report with the
     * descriptor, and a NullPointerException follows if that call returns.
     */
    constructor(seen: Int, type: String?, channel: String?) {
        // Both fields are required.
        if (3 != (seen and 3)) {
            MissingFields.report(seen, 3, BeginTypingFrameSerializer.descriptor)
            throw NullPointerException()
        }
        this.type = type!!
        this.channel = channel!!
    }

    constructor(channel: String) {
        this.type = "BeginTyping"
        this.channel = channel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BeginTypingFrame) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (channel != other.channel) {
            return false
        }
        return true
    }

    /**
     * Computes 31 times the type hash plus the channel hash, using the same fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        val result = type.hashCode() * 31
        return channel.hashCode() + result
    }

    override fun toString(): String = HashCombiner.concat("BeginTypingFrame(type=", type, ", channel=", channel, ")")

    companion object
}
