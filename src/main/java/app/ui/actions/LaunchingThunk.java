/*
 * Builds a no-argument callback that launches a server-scoped coroutine in the stored scope. Kind
 * 0 launches a ServerSettingTask, and any other kind launches a ToggleIgnoreServerAvatar; both
 * receive the same key-value storage, server id and MutableState. Each invoke starts a new
 * coroutine.
 */
package app.ui.actions;

import async.CoroutineBuilders;
import async.CoroutineScope;

import app.state.MutableState;

import storage.KeyValueStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchingThunk implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Despite its name, this field holds the KeyValueStorage, and dispatcher below holds a
     * MutableState.
     */
    public final KeyValueStorage repository;
    public final String serverId;
    public final MutableState dispatcher;

    public LaunchingThunk(CoroutineScope coroutineScope, KeyValueStorage keyValueStorage, String str, MutableState mutableState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.repository = keyValueStorage;
        this.serverId = str;
        this.dispatcher = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ServerSettingTask serverSettingTask = new ServerSettingTask(this.repository, this.serverId, this.dispatcher, null);
                // Each task object is created inside invoke, so repeated clicks start independent
                // runs sharing the same MutableState.
                CoroutineBuilders.launch(this.scope, null, null, serverSettingTask, 3);
                return Unit.INSTANCE;
            default:
                ToggleIgnoreServerAvatar toggleIgnoreServerAvatar = new ToggleIgnoreServerAvatar(this.repository, this.serverId, this.dispatcher, null);
                CoroutineBuilders.launch(this.scope, null, null, toggleIgnoreServerAvatar, 3);
                return Unit.INSTANCE;
        }
    }
}
