/*
 * Builds a no-argument callback that starts a coroutine in the stored scope. Kind 0 launches a
 * ChatLoadCoroutine, and any other kind launches a StateHolder; both are built from the same
 * context, channel repository and ActionHost. Each invoke creates a fresh coroutine object, so two
 * calls start two launches.
 */
package app.ui.actions;

import android.content.Context;

import async.CoroutineBuilders;
import async.CoroutineScope;

import host.ActionHost;

import repository.ChannelRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextLaunchThunk implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Context context;
    public final ChannelRepository channelRepo;
    public final ActionHost preferences;

    /**
     * Kind is the last argument, and it alone decides which coroutine body invoke launches.
     */
    public ContextLaunchThunk(CoroutineScope coroutineScope, Context context, ChannelRepository channelRepository, ActionHost actionHost, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.context = context;
        this.channelRepo = channelRepository;
        this.preferences = actionHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatLoadCoroutine chatLoadCoroutine = new ChatLoadCoroutine(this.context, this.channelRepo, this.preferences, null);
                // launch receives the scope, two nulls and the body; invoke then returns Unit
                // without waiting for the body.
                CoroutineBuilders.launch(this.scope, null, null, chatLoadCoroutine, 3);
                return Unit.INSTANCE;
            default:
                StateHolder stateHolder = new StateHolder(this.context, this.channelRepo, this.preferences, null);
                CoroutineBuilders.launch(this.scope, null, null, stateHolder, 3);
                return Unit.INSTANCE;
        }
    }
}
