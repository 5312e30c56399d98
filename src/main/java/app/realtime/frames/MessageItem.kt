package app.realtime.frames

import generated.MissingFields
import serialization.SerializableClass
import util.HashCombiner

/** The ping frame: the client sends it to keep the socket alive and the server answers with a Pong. */
@SerializableClass
class MessageItem {
    val type: String
    val data: Long

    /** Deserialization entry: seen must have bits 1 and 2 set. */
    constructor(seen: Int, data: Long, type: String?) {
        if (3 != (seen and 3)) {
            MissingFields.report(seen, 3, PingFrameSerializer.descriptor)
            throw NullPointerException()
        }
        this.type = type!!
        this.data = data
    }

    /** Outgoing pings always carry type "Ping". */
    constructor(data: Long) {
        this.type = "Ping"
        this.data = data
    }

    override fun equals(other: Any?): Boolean = other is MessageItem && type == other.type && data == other.data

    override fun hashCode(): Int = type.hashCode() * 31 + data.hashCode()

    override fun toString(): String = HashCombiner.concat("PingFrame(type=", type, ", data=", data, ")")
}
