package app.channel.ui

import app.data.ChannelType

/** The icon that a channel's row shows: that of its type, as icons.ChannelIcon draws it. */
class ChannelIcon(val type: ChannelType)

/** The icon of a type of channel. */
fun ChannelTypeIcon(type: ChannelType) = ChannelIcon(type)
