/*
 * Forwards the host, the StatusViewModel and the composer from its first argument to
 * SettingsScreenKt.ChannelScreenWithModel. Both kinds make the same call.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarEffect implements Function2 {
    public final int kind;
    public final k4.j host;
    public final StatusViewModel callback;

    /**
     * The third int argument is never stored. Only the fourth becomes kind.
     */
    public TopBarEffect(k4.j host, StatusViewModel callback, int i, int i2) {
        this.kind = i2;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.n_2 composer = (F0.n_2) obj;
        ((Integer) obj2).getClass();
        int changed = F0.b_2.v(1);
        switch (this.kind) {
            case 0:
                SettingsScreenKt.ChannelScreenWithModel(this.host, this.callback, composer, changed);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.ChannelScreenWithModel(this.host, this.callback, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
