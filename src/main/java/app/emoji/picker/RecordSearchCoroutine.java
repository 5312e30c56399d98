/*
 * Wraps a search query in a SearchRecordEvent and hands it to the shared
 * ChannelRepositories.channel from a suspendable lambda. Each invoke builds a fresh instance
 * through create, which carries the query over, and then runs invokeSuspend on that instance.
 * Label 0 marks the first run, and label 1 marks a resume after the channel call suspended.
 */
package app.emoji.picker;

import events.ChannelRepositories;
import events.SearchRecordEvent;

import gb.C_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RecordSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the first run and 1 after the channel call. Any other value throws.
     */
    public int label;
    public final String $query;

    public RecordSearchCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$query = str;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new RecordSearchCoroutine(this.$query, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            C_2 channel = ChannelRepositories.channel;
            SearchRecordEvent event = new SearchRecordEvent(this.$query);
            // This is set before the call so that, if k suspends, the resumed invokeSuspend takes
            // the label-1 branch. That branch only rethrows a failure and does not build or send
            // the event a second time.
            this.label = 1;
            if (channel.k(event, this) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((RecordSearchCoroutine) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
}
