/*
 * Stores the arguments for one of two composable calls and replays them when the runtime invokes
 * it with a composer. Kinds 0 and 1 show a sheet through ComposeBridge.showSheet, using a modal
 * scope, three strings and two Function1 callbacks. The default kind lays out content through
 * LayoutBridge.layout, using Function2 slots, a ComposableContent and a scroll-state holder. The
 * fields are typed Object and Function so both shapes fit the same slots, and invoke casts them
 * back to the types its branch expects.
 */
package app.ui.actions;

import app.ui.LayoutBridge;

import app.state.Composer;
import app.state.ComposeRuntime;

import app.sheet.ModalSheetScope;
import app.sheet.ScrollStateHolder;

import app.content.ComposableContent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final int kind;
    public final int flags;
    /**
     * Each field holds a different type per constructor: target is a ModalSheetScope or a
     * Function2, label is a String or a ComposableContent, and onChange is a Function1 or a
     * ScrollStateHolder.
     */
    public final Object target;
    public final Object label;
    public final Object hint;
    public final Object note;
    public final Object onChange;
    public final Function onClick;

    /**
     * Always sets kind to 2, so invoke takes the default branch and calls LayoutBridge.layout with
     * these values.
     */
    public ComposeInvoker(int flags, Function2 target, ComposableContent content, Function2 hint, Function2 note, ScrollStateHolder scrollStateHolder, Function2 onClick, int unusedFlags) {
        this.kind = 2;
        this.flags = flags;
        this.target = target;
        this.label = content;
        this.hint = hint;
        this.note = note;
        this.onChange = scrollStateHolder;
        this.onClick = (Function) onClick;
    }

    /**
     * Instances built here must use kind 0 or 1, because any other kind reaches the default
     * branch, whose casts to Function2 and ComposableContent throw ClassCastException on these
     * values.
     */
    public ComposeInvoker(ModalSheetScope modalSheetScope, String label, String hint, String note, Function1 onChange, Function1 onClick, int flags, int kind) {
        this.kind = kind;
        this.target = modalSheetScope;
        this.label = label;
        this.hint = hint;
        this.note = note;
        this.onChange = onChange;
        this.onClick = (Function) onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ModalSheetScope modalSheetScope = (ModalSheetScope) this.target;
                String label = (String) this.label;
                String hint = (String) this.hint;
                String note = (String) this.note;
                Function1 onChange = (Function1) this.onChange;
                Function1 onClick = (Function1) this.onClick;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on before conversion, so flags 6 reaches
                // ComposeRuntime.changedFlags as 7.
                ComposeBridge.showSheet(modalSheetScope, label, hint, note, onChange, onClick, composer, ComposeRuntime.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ModalSheetScope modalSheetScope = (ModalSheetScope) this.target;
                String label = (String) this.label;
                String hint = (String) this.hint;
                String note = (String) this.note;
                Function1 onChange = (Function1) this.onChange;
                Function1 onClick = (Function1) this.onClick;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeBridge.showSheet(modalSheetScope, label, hint, note, onChange, onClick, composer, ComposeRuntime.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In this branch the stored flags go as the first argument to layout, and the
                // changed value is built from the fixed 1 rather than from flags.
                LayoutBridge.layout(this.flags, (Function2) this.target, (ComposableContent) this.label, (Function2) this.hint, (Function2) this.note, (ScrollStateHolder) this.onChange, (Function2) this.onClick, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
