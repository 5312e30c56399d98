/*
 * Pairs an id string with a type tag that defaults to "ChannelDelete";
 * ChannelDeleteFrameSerializer converts it.
 */
package app.event

import kotlinx.serialization.Serializable

@Serializable(with = ChannelDeleteFrameSerializer::class)
public data class ChannelDeleteFrame(
    val type: String = "ChannelDelete",
    val id: String
) {
    public companion object
}
