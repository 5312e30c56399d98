/*
 * Creates a new Handler bound to the main thread's Looper on every call.
 */
package app.runtime

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
