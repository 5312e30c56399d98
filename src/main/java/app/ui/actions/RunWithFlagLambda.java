/*
 * Renders one piece of content for a stored Modifier when invoked with a composer. Mode 0 calls
 * ActionRunner.content with flags from updateChangedFlags(1), and any other mode calls
 * StringResources.render with updateChangedFlags(7). The second argument is ignored, and
 * Unit.INSTANCE is returned.
 */
package app.ui.actions;

import app.brand.StringResources;
import app.state.Composer;
import app.state.ComposeRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.layout.Modifier;

public final class RunWithFlagLambda implements Function2 {
    public final int mode;
    public final Modifier state;

    /**
     * The middle int is discarded; only the last one picks the mode.
     */
    public RunWithFlagLambda(Modifier modifier, int unused, int i) {
        this.mode = i;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) value1;
                ActionRunner.content(state, composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) value1;
                StringResources.render(state, composer2, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
