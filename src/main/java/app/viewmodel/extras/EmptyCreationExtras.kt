package app.viewmodel.extras

/**
 * Default implementation that provides empty extras for when a [CreationExtras] instance is
 * required but there are no extras to pass.
 */
object EmptyCreationExtras : CreationExtras() {
    /**
     * Every lookup returns null, regardless of the key.
     */
    override fun get(key: Key): Any? = null
}
