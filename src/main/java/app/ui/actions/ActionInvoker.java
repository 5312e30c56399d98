/*
 * Wraps a key, a label and a callback as a two-argument composable lambda; when the runtime calls
 * invoke with a composer, it hands the stored values to ActionRunner.run. Every kind takes the
 * same path, so kind only tells instances apart and never changes what runs.
 */
package app.ui.actions;

import app.state.Composer;
import app.state.ComposeRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final String key;
    public final String label;
    public final Function0 callback;

    public ActionInvoker(String key, String label, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.key = key;
        this.label = label;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer because it is unboxed, but the changed value
        // passed on is always ComposeRuntime.changedFlags(385), whatever the caller sent.
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int changed = ComposeRuntime.changedFlags(385);
                ActionRunner.run(this.key, this.label, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposeRuntime.changedFlags(385);
                ActionRunner.run(this.key, this.label, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposeRuntime.changedFlags(385);
                ActionRunner.run(this.key, this.label, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
