/*
 * Runs one of several actions on a DialogViewModel, picked by the integer kind. Kinds 0 and 2
 * clear the loading flag and kind 1 sets it. Any other kind clears the flag and also launches
 * LoadSessions for the owner.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActions implements Function0 {
    public final int kind;
    public final DialogViewModel owner;

    /**
     * The view model is kept by reference, so every call changes the same shared loading state.
     */
    public DialogActions(DialogViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DialogViewModel dvm = this.owner;
        switch (i) {
            case 0:
                dvm.loading.setValue(Boolean.FALSE);
                break;
            case 1:
                dvm.loading.setValue(Boolean.TRUE);
                break;
            case 2:
                dvm.loading.setValue(Boolean.FALSE);
                break;
            default:
                dvm.loading.setValue(Boolean.FALSE);
                // The flag is set back to false before the launch call, in the same invoke.
                eb.K_2.o(androidx.lifecycle.S_2.h(dvm), null, null, new LoadSessions(dvm, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
