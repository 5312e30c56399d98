package app.cache

/** The app state's users and the signed-in user's id, as the channel's input names them. */
typealias UserCache = app.ratelimit.AppState
