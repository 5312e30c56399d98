// Stands in for the Compose runtime's ComposerImpl under invented readable names; F0.s_2 adds the minified ones.
package app.state;

public abstract class ComposerImpl extends F0.n_2 {
    protected ComposerImpl(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public final void startGroup(int key) {
        real.startReplaceGroup(key);
    }

    /** Ends a node (true) or a group (false). */
    public final void endGroup(boolean isNode) {
        if (isNode) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
    }

    /** shouldExecute, its arguments reversed. */
    public final boolean shouldCompose(int bit, boolean valid) {
        return real.shouldExecute(valid, bit);
    }

    public final void updateValue(Object value) {
        real.updateRememberedValue(value);
    }

    public final boolean changedLong(long value) {
        return real.changed(value);
    }

    /** shouldExecute, its arguments reversed, under its real name. */
    public final boolean shouldExecute(int bit, boolean valid) {
        return real.shouldExecute(valid, bit);
    }

    /** Ends a node (true) or a group (false). */
    public final void end(boolean isNode) {
        endGroup(isNode);
    }
}
