/*
 * Composable lambda that holds a string key and a Function1 content callback, with kind choosing
 * the renderer. Kinds 0 and 1 call SimpleTextHelper.showSimpleField, kinds 2 and 3 showSimpleRow,
 * and any other kind ActionRunner.runText. Each branch passes the key, the content, the composer
 * and changedFlags(1).
 */
package app.ui.actions;

import app.state.ComposeRuntime;
import app.state.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamDelegateLambda implements Function2 {
    public final int kind;
    public final String key;
    public final Function1 content;

    /**
     * Kind is the third argument, the second int, so the parameter order string, int, int,
     * function does not follow the field order.
     */
    public ParamDelegateLambda(String str, int i, int i10, Function1 function1) {
        this.kind = i10;
        this.key = str;
        this.content = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's int is not forwarded; every branch computes its flags as changedFlags(1).
        switch (this.kind) {
            case 0:
                changedFlags = ComposeRuntime.changedFlags(1);
                SimpleTextHelper.showSimpleField(this.key, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                changedFlags = ComposeRuntime.changedFlags(1);
                SimpleTextHelper.showSimpleField(this.key, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                changedFlags = ComposeRuntime.changedFlags(1);
                SimpleTextHelper.showSimpleRow(this.key, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            case 3:
                changedFlags = ComposeRuntime.changedFlags(1);
                SimpleTextHelper.showSimpleRow(this.key, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            case 4:
                changedFlags = ComposeRuntime.changedFlags(1);
                ActionRunner.runText(this.key, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                changedFlags = ComposeRuntime.changedFlags(1);
                ActionRunner.runText(this.key, this.content, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
