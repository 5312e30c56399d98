/*
 * Wraps a no-argument callback as a two-argument suspend lambda. invoke builds a fresh copy bound
 * to the passed continuation through create, then runs its invokeSuspend with Unit. invokeSuspend
 * rethrows a failed result before calling the callback, so each invoke calls the callback at most
 * once and returns Unit without suspending.
 */
package app.ui.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs the given callback once.
 */
public final class RunActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public RunActionLambda(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RunActionLambda(callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A scope that is not a CoroutineScope makes this cast throw.
        return ((RunActionLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The fetched marker is discarded; nothing in this body returns it, so no call here ever
        // suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
