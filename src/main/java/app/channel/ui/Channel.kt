/*
 * Wraps a channel type so ChannelRow can receive it as a ChannelSidebar.
 */
package app.channel.ui

import app.data.ChannelType

data class Channel(
    val type: ChannelType,
) : ChannelSidebar()
