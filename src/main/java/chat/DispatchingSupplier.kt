package chat

import io.ktor.util.Attributes

/**
 * Shared implementation of several no-argument callbacks; [index] selects which one runs. Kind 4 makes the
 * attributes, safe for concurrent use, that an HTTP client keeps its installed plugins in; no other kind is known
 * here, and any other index throws.
 */
class DispatchingSupplier(@JvmField val index: Int) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        4 -> Attributes(true)
        else -> throw IllegalArgumentException("No callback of kind $index")
    }
}
