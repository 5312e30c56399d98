package app.permissions

/** ChannelPermission, as the channel's input names it. */
typealias Permission = ChannelPermission
