package app.navigation

/** The app's event stream, as the server creation names it. */
typealias KoinChannel = app.repository.ChannelRepositories
