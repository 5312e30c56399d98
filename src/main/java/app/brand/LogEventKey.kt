package app.brand

/** What an event logger is kept under: its firelog event type (and whether firelog is on). */
data class LogEventKey(val firelogEventType: String, val enableFirelog: Int)
