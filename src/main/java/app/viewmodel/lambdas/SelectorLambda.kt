/*
 * One-argument function whose behaviour depends on kind. Kinds 0 and 1 ignore the argument and
 * return Unit; any other kind casts it to ComposeHost and returns select(7). The companion holds
 * one shared instance each for kinds 0, 1 and 2.
 */
package app.viewmodel.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Shared one-argument lambdas; [kind] selects what [invoke] does with its argument. */
class SelectorLambda(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                Unit
            }

            1 -> {
                Unit
            }

            // A non-ComposeHost argument throws ClassCastException.
            2 -> {
                (p1 as ComposeHost).select(7)
            }

            else -> {
                (p1 as ComposeHost).select(7)
            }
        }

    companion object {
        @JvmField
        val firstInstance = SelectorLambda(1, 0)

        @JvmField
        val secondInstance = SelectorLambda(1, 1)

        @JvmField
        val thirdInstance = SelectorLambda(1, 2)
    }
}
