/*
 * Holds the authenticate frame's two required strings, type and token, with equality and hashing
 * over both. The serializer builds it through the mask constructor after decoding; other callers
 * use the one-argument constructor, which fixes type to "Authenticate".
 */
package app.realtime.frames

import generated.MissingFields
import serialization.SerializableClass
import util.HashCombiner

/** Frame that authenticates the realtime connection with a token. */
@SerializableClass
class AuthorizationFrame {
    val type: String
    val token: String

    /**
     * Decoding constructor. Bit 0 of seen marks type as read and bit 1 marks token. With seen = 2
     * (token only), seen and 3 gives 2, not 3. The mask then goes to MissingFields.report with the
     * descriptor, and a NullPointerException follows if that call returns.
     */
    constructor(seen: Int, type: String?, token: String?) {
        // Both fields are required.
        if (3 != (seen and 3)) {
            MissingFields.report(seen, 3, AuthorizationFrameSerializer.descriptor)
            throw NullPointerException()
        }
        this.type = type!!
        this.token = token!!
    }

    constructor(token: String) {
        this.type = "Authenticate"
        this.token = token
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AuthorizationFrame) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (token != other.token) {
            return false
        }
        return true
    }

    /**
     * Computes 31 times the type hash plus the token hash. This uses the same two fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        val result = type.hashCode() * 31
        return token.hashCode() + result
    }

    override fun toString(): String = HashCombiner.concat("AuthorizationFrame(type=", type, ", token=", token, ")")

    companion object
}
