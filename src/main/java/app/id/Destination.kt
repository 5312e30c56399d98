package app.id

/** Where the main screen is: the overview, the friends list, a channel, or a server with no channel open. */
sealed class Destination

object OverviewDestination : Destination()

object FriendsDestination : Destination()

/** A server whose channel is not chosen yet. */
data class ChannelId(val channelId: String) : Destination()
