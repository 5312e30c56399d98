/*
 * Builds a no-argument callback that launches a coroutine in the stored scope with the stored text
 * and onDone Function1. Kind 0 launches FetchAndNotify, and any other kind LoadAndNotify. A new
 * coroutine object is created and launched on every invoke.
 */
package app.ui.actions;

import async.CoroutineBuilders;
import async.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchingThunkR implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final String text;
    public final Function1 onDone;

    public LaunchingThunkR(CoroutineScope coroutineScope, String str, Function1 function1, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.text = str;
        this.onDone = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FetchAndNotify fetchAndNotify = new FetchAndNotify(this.text, this.onDone, null);
                // invoke returns Unit after handing the body to launch; onDone is given to the
                // body, not called here.
                CoroutineBuilders.launch(this.scope, null, null, fetchAndNotify, 3);
                return Unit.INSTANCE;
            default:
                LoadAndNotify loadAndNotify = new LoadAndNotify(this.text, this.onDone, null);
                CoroutineBuilders.launch(this.scope, null, null, loadAndNotify, 3);
                return Unit.INSTANCE;
        }
    }
}
