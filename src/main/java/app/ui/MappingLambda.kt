/*
 * Adapts one callback to several argument shapes, chosen by kind. Kind 0 wraps ScreenContent in a
 * handler. Kind 1 passes a string through O(":"), kind 2 streams bytes, kind 3 forwards a Boolean
 * and kind 6 forwards a non-null Uri. Every other kind, including 4 and 5, reads isFocused from a
 * focus state.
 */
package app.ui

import android.net.Uri

public class MappingLambda(
    public val kind: Int,
    public val callback: Function1<Any, Unit>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val content = p1 as ScreenContent
                // Kind 0 does not call callback itself; it returns a handler holding it.
                return ScreenContentHandler(content, callback)
            }
            1 -> {
                val value = p1 as String
                val trimmed = value.O(":")
                callback.invoke(trimmed)
                return Unit
            }
            2 -> {
                val buffer = p1 as qb.a_2
                // Feeds every byte to the callback until the buffer is exhausted
                while (true) {
                    // This branch returns true rather than Unit. If u() is already true on entry,
                    // callback is never called.
                    if (buffer.u()) {
                        return true
                    }
                    val value = buffer.readByte()
                    callback.invoke(value)
                }
            }
            3 -> {
                val value = p1 as Boolean
                callback.invoke(value)
                return Unit
            }
            6 -> {
                // A null Uri is dropped without calling callback, and Unit is still returned.
                val uri = p1 as Uri?
                if (uri != null) {
                    callback.invoke(uri)
                }
                return Unit
            }
            else -> {
                val focusState = p1 as W0.u_2
                // The second cast throws ClassCastException when the focus state is not a W0.w_2.
                val focused = (focusState as W0.w_2).isFocused
                callback.invoke(focused)
                return Unit
            }
        }
    }
}
