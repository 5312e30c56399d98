package app.chat

/** Hands a value on ([kind] 0: the text that the keyboard sends, to the input's send). */
class ForwardingAction(private val kind: Int, private val target: Function2<*, *, *>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?, Boolean) -> Any?)(value, false)
    }
}
