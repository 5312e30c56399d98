package channellist

import app.data.Channel

/** A channel's row in a server's channel list. */
data class ChannelEntry(val channel: Channel)
