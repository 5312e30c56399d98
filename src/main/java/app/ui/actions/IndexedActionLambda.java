/*
 * Binds an integer index to one of three actions that run when invoked with no arguments. The kind
 * decides how target is read: 0 stores the index into an IntCounter, 1 navigates a ChannelModel to
 * a conversation route, and any other kind passes the boxed index to a Function1.
 */
package app.ui.actions;

import app.state.IntCounter;
import app.navigation.ChannelModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedActionLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    public IndexedActionLambda(int index, IntCounter counter) {
        this.kind = 0;
        this.index = index;
        this.target = counter;
    }

    /**
     * Target is held as Object and cast only in invoke, so a target that does not match kind fails
     * with ClassCastException when the action runs, not here.
     */
    public IndexedActionLambda(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((IntCounter) target).setValue(index);
                return Unit.INSTANCE;
            case 1:
                // Opens the conversation route for this index.
                ChannelModel.navigate((ChannelModel) target, "main/conversation/" + index);
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
        }
    }
}
