/*
 * Wraps an action so that running it first dismisses the held DismissHandler, then runs the
 * action, and returns Unit.
 */
package app.chat.ui;

import app.viewmodel.lambdas.DismissHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndRunAction implements Function0 {
    public final int classId;
    public final Function0 action;
    public final DismissHandler target;

    public DismissAndRunAction(DismissHandler dismissHandler, Function0 function0, int i) {
        this.classId = i;
        this.target = dismissHandler;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every classId branch does the same work, dismiss before action, so the id does not
        // change the result; if action throws, the dismissal has already happened.
        switch (this.classId) {
            case 0:
                DismissHandler.dismiss(this.target);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                DismissHandler.dismiss(this.target);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                DismissHandler.dismiss(this.target);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
