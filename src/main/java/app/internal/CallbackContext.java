/*
 * Pairs a Handler with the RequestSession it serves, plus a closed flag that starts false.
 */
package app.internal;

import android.os.Handler;

import app.session.RequestSession;

public final class CallbackContext {
    public final Handler handler;
    public final RequestSession session;
    public boolean closed;

    public CallbackContext(Handler handler, RequestSession session) {
        this.handler = handler;
        this.session = session;
    }
}
