/*
 * Click handler that runs firstAction and then secondAction and returns Unit. All kind branches
 * make the same two calls in this order. If firstAction throws, secondAction does not run.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequencedInvoker implements Function0 {
    public final int kind;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public SequencedInvoker(Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.firstAction;
        // Kind does not change behaviour here; the values 1 and 2 from PairActionLambda reach the
        // default branch or case 1 with the same result.
        switch (this.kind) {
            case 0:
                function0.invoke();
                this.secondAction.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                this.secondAction.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                this.secondAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
