/*
 * Composable lambda that reads the same fields two ways. Kind 0 treats target and text as strings
 * and action as a Function0, then calls SimpleTextHelper.showSimpleText. Every other kind treats
 * them as a PresenceStatus, a Function1 and a Modifier and calls PresenceIndicator.Indicator. The
 * boolean flag is passed through unchanged in both branches.
 */
package app.ui.actions;

import brand.PresenceIndicator;

import layout.Modifier;

import presence.PresenceStatus;

import app.state.ComposeRuntime;
import app.state.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamForwardingLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object text;
    public final Object action;
    public final int mask;

    /**
     * Kind is the last int and mask the one before it; the casts in invoke must match the kind.
     */
    public ParamForwardingLambda(Object obj, boolean z, Object obj2, Object obj3, int i, int i10) {
        this.kind = i10;
        this.target = obj;
        this.flag = z;
        this.text = obj2;
        this.action = obj3;
        this.mask = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        switch (this.kind) {
            case 0: {
                String str = (String) this.target;
                String str2 = (String) this.text;
                Function0 function0 = (Function0) this.action;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // mask | 1 sets the low bit and keeps the other bits, e.g. mask 6 becomes 7 and
                // mask 7 stays 7, before changedFlags derives the flags argument.
                changedFlags = ComposeRuntime.changedFlags(this.mask | 1);
                SimpleTextHelper.showSimpleText(str, this.flag, str2, function0, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                PresenceStatus presenceStatus = (PresenceStatus) this.target;
                Function1 function1 = (Function1) this.text;
                Modifier modifier = (Modifier) this.action;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Same flag derivation as kind 0, so both renderers get the stored mask with its
                // low bit set.
                changedFlags = ComposeRuntime.changedFlags(this.mask | 1);
                PresenceIndicator.Indicator(presenceStatus, this.flag, function1, modifier, composer2, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
