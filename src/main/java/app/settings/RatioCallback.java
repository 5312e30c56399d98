/*
 * Divides its first Long argument by its second and passes the float ratio to
 * ProfileViewModel.setProgress. Both kinds run the same code.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatioCallback implements Function2 {
    public final int kind;
    public final ProfileViewModel owner;

    public RatioCallback(ProfileViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Long bytes = (Long) obj;
        int i = this.kind;
        ProfileViewModel vm = this.owner;
        switch (i) {
            case 0:
                // Float division, so 50 and 200 give 0.25. A divisor of 0 gives Infinity, or NaN
                // for 0/0, rather than throwing. A non-Long argument fails its cast.
                float ratio = (float) bytes / ((Long) obj2).longValue();
                vm.setProgress(ratio);
                break;
            default:
                float ratio2 = (float) bytes / ((Long) obj2).longValue();
                vm.setProgress(ratio2);
                break;
        }
        return Unit.INSTANCE;
    }
}
