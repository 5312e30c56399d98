package app.connection

/** The events socket's state as the reconnection sees it. */
enum class Actor { Disconnected, Reconnecting, Connected }
