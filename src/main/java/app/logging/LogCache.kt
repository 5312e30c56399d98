package app.logging

/** The event loggers' cache: one object per key, made on its first use. */
class LogCache(private val kind: Int) {
    private val entries = HashMap<Any, Any>()

    fun obtain(key: Any): Any = entries.getOrPut(key) { app.brand.LogEvent(key) }
}
