/*
 * Adapts a (Composer, int) call into one of two text-action renderers chosen by kind. Kinds 0 and
 * 1 call SimpleTextHelper.showSimpleAction, and any other kind calls ActionRunner.runTextPair.
 * Each call passes the stored text, click callback and change callback, and each returns Unit.
 */
package app.ui.actions;

import app.state.ComposeRuntime;
import app.state.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArgForwardLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onClick;
    public final Function1 onChange;

    public ArgForwardLambda(String str, Function0 function0, Function1 function1, int i, int i10) {
        this.kind = i10;
        this.text = str;
        this.onClick = function0;
        this.onChange = function1;
    }

    /**
     * Builds the same object as the other constructor, with the two callbacks taken in swapped
     * parameter order; kind comes from the last int in both.
     */
    public ArgForwardLambda(String str, Function1 function1, Function0 function0, int i, int i10) {
        this.kind = i10;
        this.text = str;
        this.onChange = function1;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // No branch forwards the caller's int; each passes changedFlags(1) as the callee's flags
        // argument instead.
        switch (this.kind) {
            case 0:
                SimpleTextHelper.showSimpleAction(ComposeRuntime.changedFlags(1), composer, this.text, this.onClick, this.onChange);
                return Unit.INSTANCE;
            case 1:
                SimpleTextHelper.showSimpleAction(ComposeRuntime.changedFlags(1), composer, this.text, this.onClick, this.onChange);
                return Unit.INSTANCE;
            case 2:
                ActionRunner.runTextPair(ComposeRuntime.changedFlags(1), composer, this.text, this.onClick, this.onChange);
                return Unit.INSTANCE;
            default:
                ActionRunner.runTextPair(ComposeRuntime.changedFlags(1), composer, this.text, this.onClick, this.onChange);
                return Unit.INSTANCE;
        }
    }
}
