package app.navigation

import app.id.Destination

/** Asks the main screen to show a destination: a new server's channel, or the server when its open channel is deleted. */
data class ErrorEvent(val channelId: Destination)
