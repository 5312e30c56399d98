package app.brand

/** The event logger of a key. */
class LogEvent(val key: Any)
