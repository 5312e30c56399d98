/*
 * Builds a no-argument click action that starts background work and then runs a follow-up
 * callback. On invoke it launches a block in the stored scope, a RouteLaunchBlock for kind 0 or an
 * AltRouteLaunchBlock for any other kind, each built from the same store, route and context. It
 * then calls onDone in the same invocation.
 */
package app.ui.actions;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.host.ActionHost;

public final class LaunchThenInvokeLambda implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Function0 onDone;
    public final ActionHost store;
    public final String route;
    public final Context context;

    /**
     * The last parameter becomes kind; every other argument is stored unchanged for use in invoke.
     */
    public LaunchThenInvokeLambda(CoroutineScope scope, Function0 function0, ActionHost store, String route, Context context, int i) {
        this.kind = i;
        this.scope = scope;
        this.onDone = function0;
        this.store = store;
        this.route = route;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineBuilders.launch(this.scope, null, null, new RouteLaunchBlock(this.store, this.route, this.context, null), 3);
                // onDone runs as soon as launch returns; nothing here waits for the launched block
                // to finish or checks its outcome.
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.launch(this.scope, null, null, new AltRouteLaunchBlock(this.store, this.route, this.context, null), 3);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
