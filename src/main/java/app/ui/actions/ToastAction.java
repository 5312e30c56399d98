/*
 * Runs as a no-argument callback that passes a message, wrapped in AnnotatedText, to the host's
 * receiver. On Android versions below API 33 it then shows a toast through ComposeUtils.showToast
 * with the stored context. Both kinds do the same work.
 */
package app.ui.actions;

import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.ComposeUtils;
import app.text.AnnotatedText;
import app.host.ActionHost;
import app.host.ActionReceiver;

public final class ToastAction implements Function0 {
    public final int kind;
    /**
     * The host must also implement ActionReceiver, since invoke casts it to that type and throws
     * ClassCastException otherwise.
     */
    public final ActionHost host;
    public final String message;
    public final Context context;

    public ToastAction(ActionHost actionHost, String message, Context context, int kind) {
        this.kind = kind;
        this.host = actionHost;
        this.message = message;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((ActionReceiver) this.host).receive(new AnnotatedText(this.message));
                // Newer Android versions confirm this themselves
                if (Build.VERSION.SDK_INT < 33) {
                    Context context = this.context;
                    ComposeUtils.showToast(context, 2131951803, context, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                ((ActionReceiver) this.host).receive(new AnnotatedText(this.message));
                if (Build.VERSION.SDK_INT < 33) {
                    Context context = this.context;
                    ComposeUtils.showToast(context, 2131951803, context, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
