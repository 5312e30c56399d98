/*
 * Runs a ProfileViewModel action picked by kind. Kind 0 launches ClearAvatarCoroutine, kind 1
 * launches ClearBackgroundCoroutine, and kind 2 returns the current progress float. Any other kind
 * clears errorState and then launches UserRefreshCoroutine. Each launch is the same eb.K_2.o call
 * on androidx.lifecycle.S_2.h of the owner, with a new coroutine built around it.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActions implements Function0 {
    public final int kind;
    public final ProfileViewModel owner;

    public ViewModelActions(ProfileViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProfileViewModel vm = this.owner;
                // Throws NullPointerException here for a null owner, before anything is launched.
                vm.getClass();
                eb.K_2.o(androidx.lifecycle.S_2.h(vm), null, null, new ClearAvatarCoroutine(vm, null), 3);
                return Unit.INSTANCE;
            case 1:
                ProfileViewModel vm2 = this.owner;
                vm2.getClass();
                eb.K_2.o(androidx.lifecycle.S_2.h(vm2), null, null, new ClearBackgroundCoroutine(vm2, null), 3);
                return Unit.INSTANCE;
            case 2:
                // Only this kind returns something other than Unit: the result of
                // progressState.getFloatValue().
                return this.owner.progressState.getFloatValue();
        }
        // Reached for every kind other than 0, 1 and 2, since those cases return directly.
        ProfileViewModel vm3 = this.owner;
        // The error is cleared before the refresh coroutine is even created.
        vm3.errorState.setValue(null);
        eb.K_2.o(androidx.lifecycle.S_2.h(vm3), null, null, new UserRefreshCoroutine(vm3, null), 3);
        return Unit.INSTANCE;
    }
}
