/*
 * Holds the arguments for a field inside a modal sheet scope and replays them into
 * ComposeBridge.showField each time the runtime invokes it with a composer. The composer comes
 * from the first argument, while the stored flags, with bit 0 forced on, go through
 * ComposeRuntime.changedFlags to form the changed value. Both switch branches do the same work, so
 * kind does not alter behaviour.
 */
package app.ui.actions;

import app.state.Composer;
import app.state.ComposeRuntime;

import app.sheet.ModalSheetScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArgsInvoker implements Function2 {
    public final int kind;
    public final ModalSheetScope target;
    public final String label;
    public final String hint;
    public final Function1 onChange;
    public final Function1 onValid;
    public final int flags;

    public ArgsInvoker(ModalSheetScope modalSheetScope, String label, String hint, Function1 onChange, Function1 onValid, int flags, int kind) {
        this.kind = kind;
        this.target = modalSheetScope;
        this.label = label;
        this.hint = hint;
        this.onChange = onChange;
        this.onValid = onValid;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 sets the lowest bit even when flags is 0, so flags 4 becomes 5 before
                // ComposeRuntime.changedFlags sees it.
                ComposeBridge.showField(this.target, this.label, this.hint, this.onChange, this.onValid, composer, ComposeRuntime.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeBridge.showField(this.target, this.label, this.hint, this.onChange, this.onValid, composer, ComposeRuntime.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
