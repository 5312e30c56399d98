package app.profile

/** The channel's edit (its name and description as they are being changed), as ActionLambda names it. */
typealias ChannelEditViewModel = app.channel.ChannelViewModel
