package app.data

/** The companion that [ChannelType] holds. */
class ChannelTypeCompanion
