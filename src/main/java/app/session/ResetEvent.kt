package app.session

/** The session's state is to be reloaded from the server, so what a screen holds is stale. */
object ResetEvent
