/*
 * Composable lambda over two Function0 callbacks whose kind chooses the output. Kind 0 hands them
 * to ActionRunner.runPair, kind 1 to ActionDialogs.show, kinds 2 and 3 render a TextButton inline,
 * and any other kind goes to ChatDialogs.show. In the inline kinds the button's handler is a
 * remembered SequencedInvoker that calls first and then second; kind 2 shows the sheetSlot content
 * and kind 3 the headerSlot content.
 */
package app.ui.actions;

import app.attachments.SessionDialogs;

import chat.ChatDialogs;

import dialogs.ActionDialogs;

import app.state.ComposeRuntime;
import app.state.Composer;
import app.state.ComposerEmpty;
import app.state.ComposerImpl;

import app.ui.ButtonSurface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairActionLambda implements Function2 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    /**
     * Kind is the last int; this overload and the three-argument one build the same fields.
     */
    public PairActionLambda(Function0 function0, Function0 function02, int i, int i10) {
        this.kind = i10;
        this.first = function0;
        this.second = function02;
    }

    public PairActionLambda(Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.first = function0;
        this.second = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer flags = (Integer) obj2;
        switch (kind) {
            case 0: {
                flags.intValue();
                int changedFlags = ComposeRuntime.changedFlags(1);
                ActionRunner.runPair(this.first, this.second, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                flags.intValue();
                int changedFlags2 = ComposeRuntime.changedFlags(1);
                ActionDialogs.show(this.first, this.second, composer, changedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = flags;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Runs the body only when shouldCompose allows it; low flag bits equal to 2 make
                // its second argument false (flags 2 gives false, flags 3 gives true), and the
                // else path skips the group.
                if (composerImpl.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Function0 function0 = this.first;
                    Function0 function02 = this.second;
                    // Both callbacks are always checked because | does not short-circuit; a change
                    // in either one triggers a rebuild.
                    boolean changed = composerImpl.changed(function0) | composerImpl.changed(function02);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new SequencedInvoker is stored only on a change or on the first pass, so
                    // an unchanged pair keeps the same handler instance across recompositions.
                    if (changed || rememberedValue == ComposerEmpty.Empty) {
                        rememberedValue = new SequencedInvoker(function0, function02, 1);
                        composerImpl.updateValue(rememberedValue);
                    }
                    ButtonSurface.TextButton((Function0) rememberedValue, null, false, null, null, null, SessionDialogs.sheetSlot, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = flags;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Function0 function0 = this.first;
                    Function0 function02 = this.second;
                    // Same remember rule as kind 2; only the invoker's kind and the button content
                    // slot differ.
                    boolean changed2 = composerImpl.changed(function0) | composerImpl.changed(function02);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue == ComposerEmpty.Empty) {
                        rememberedValue = new SequencedInvoker(function0, function02, 2);
                        composerImpl.updateValue(rememberedValue);
                    }
                    ButtonSurface.TextButton((Function0) rememberedValue, null, false, null, null, null, SessionDialogs.headerSlot, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                flags.intValue();
                int changedFlags3 = ComposeRuntime.changedFlags(1);
                // Reached for any kind other than 0 to 3.
                ChatDialogs.show(this.first, this.second, composer, changedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
