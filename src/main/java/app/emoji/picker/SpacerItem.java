/*
 * Grid item body that passes the stored padding, along with p_2.c, to c_2.f and hands the result
 * to h0.b_2.b. When P rejects the call, it calls S on the composer instead.
 */
package app.emoji.picker;

import F0.n_2;
import F0.s_2;

import R0.p_2;

import k0.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SpacerItem implements Function3 {
    public final float padding;

    public SpacerItem(float f) {
        this.padding = f;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        k item = (k) o;
        n_2 composer = (n_2) o1;
        int i = (Integer) o2;
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Changed is false only when bit 4 of i is set and bit 0 is clear. For example, i = 16
        // gives false, while 17 or 0 gives true.
        boolean changed = (i & 17) != 16;
        s_2 composerImpl = (s_2) composer;
        if (composerImpl.P(i & 1, changed)) {
            h0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(p_2.c, this.padding));
        } else {
            composerImpl.S();
        }
        return Unit.INSTANCE;
    }
}
