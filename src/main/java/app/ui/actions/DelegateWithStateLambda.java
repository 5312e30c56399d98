/*
 * Wraps a label and a Modifier into a composable lambda: invoking it with a composer as the first
 * argument draws ComposeBridge.labeledSection for kind 0, or ChannelScreens.ChannelContent for any
 * other kind. Both calls receive the label, the modifier and flags from updateChangedFlags(1), and
 * the second argument is unused.
 */
package app.ui.actions;

import app.brand.ChannelScreens;
import app.state.Composer;
import app.state.ComposeRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.layout.Modifier;

public final class DelegateWithStateLambda implements Function2 {
    public final int kind;
    public final String label;
    public final Modifier state;

    /**
     * The third int is discarded; only kind selects the branch.
     */
    public DelegateWithStateLambda(String label, Modifier state, int unused, int kind) {
        this.kind = kind;
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) value1;
                ComposeBridge.labeledSection(this.label, this.state, composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) value1;
                ChannelScreens.ChannelContent(this.label, this.state, composer2, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
