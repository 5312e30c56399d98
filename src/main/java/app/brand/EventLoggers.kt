/*
 * Keeps a shared LogCache, created on first use, from which getOrCreate fetches the LogEvent for
 * an event type. The other members each return a new zero-valued Spacing or WindowInsets.
 */
package app.brand

import app.logging.LogCache
import app.spacing.Spacing

public object EventLoggers {
  @JvmField
  public var cache: LogCache? = null

  @JvmStatic
  public fun defaultSpacing(): Spacing = Spacing(0)

  @JvmStatic
  @Synchronized
  public fun getOrCreate(firelogEventType: String): LogEvent {
    // Bit 1 and bit 2 stand for the two required properties, and the error message below names
    // each one whose bit is clear.
    val setFlags = ((0 or 1).toByte().toInt() or 2).toByte()
    if (setFlags.toInt() == 3) {
      val key = LogEventKey(firelogEventType, 1)
      val event: LogEvent
      synchronized(EventLoggers::class.java) {
        if (cache == null) {
          cache = LogCache(1)
        }
        // obtain's result is cast to LogEvent, so a cached entry of another type throws
        // ClassCastException.
        event = cache!!.obtain(key) as LogEvent
      }
      return event
    }
    val builder = StringBuilder()
    if ((setFlags.toInt() and 1) == 0) {
      builder.append(" enableFirelog")
    }
    if ((setFlags.toInt() and 2) == 0) {
      builder.append(" firelogEventType")
    }
    throw IllegalStateException("Missing required properties:" + builder.toString())
  }

  /** No window insets: what a drawer sheet or a bar that applies none leaves to its content. */
  @JvmStatic
  public fun createDefaultSettings(): androidx.compose.foundation.layout.WindowInsets = androidx.compose.foundation.layout.WindowInsets(0, 0, 0, 0)
}
