/*
 * Holds a suspend block and runs it each time execute is called.
 */
package app.ui.actions

class DeferredInvoker(
    private val block: suspend () -> Unit,
) {
    suspend fun execute() {
        block()
    }
}
