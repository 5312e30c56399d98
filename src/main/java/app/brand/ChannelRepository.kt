package app.brand

/** The channel requests, as the timeline's code names them. */
typealias ChannelRepository = app.chat2.ChannelRepository
