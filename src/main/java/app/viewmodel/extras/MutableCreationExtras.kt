package app.viewmodel.extras

/** [CreationExtras] to which values can be added after creation. */
class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras,
) : CreationExtras() {
    /**
     * Copies the entries once; later changes to initialExtras do not show here.
     */
    init {
        extras.putAll(initialExtras.extras)
    }

    override fun get(key: Key): Any? = extras[key]

    /**
     * Associates the [key] with the given [t].
     */
    fun put(
        key: Key,
        t: Any?,
    ) {
        extras[key] = t
    }
}
