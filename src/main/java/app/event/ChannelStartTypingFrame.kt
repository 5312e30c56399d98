/*
 * Carries id and user strings with a type tag that defaults to "ChannelStartTyping".
 */
package app.event

import kotlinx.serialization.Serializable

@Serializable(with = ChannelStartTypingFrameSerializer::class)
public data class ChannelStartTypingFrame(
    val type: String = "ChannelStartTyping",
    val id: String,
    val user: String
) {
    public companion object
}
