/*
 * Holds a v1_2 scaffold value, a ChannelModel and a kind, and when invoked with a composer and
 * boxed flags, makes one A0.E_2.b call chosen by kind. Every branch passes a fixed content field,
 * a nested lambda over the same item wrapped by N0.u_2.d, the scaffold value, the composer and
 * 390. Kinds 0 to 5 nest ScreenContentLambda kinds 3 and 25 to 29. Kinds 6 to 9 and the default
 * nest SettingsContent kinds 0, 1, 2, 4 and 5. When the composer's P check returns false, a branch
 * builds nothing and calls S instead.
 */
package app.screens;

import A0.v1_2;

import app.settings.IconSet;
import app.settings.SettingsContent;
import app.channel.ChannelScreenKt;
import app.navigation.ChannelModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenSectionLambda implements Function2 {
    /**
     * Values 0 to 9 have explicit cases; any other value runs the default branch, which nests
     * SettingsContent kind 5.
     */
    public final int kind;
    /**
     * Passed unchanged as the ninth argument of every A0.E_2.b call and read nowhere else.
     */
    public final v1_2 scaffoldState;
    /**
     * Only forwarded into the nested lambda's constructor; this class never checks it for null.
     */
    public final ChannelModel item;

    public ScreenSectionLambda(v1_2 scaffoldState, ChannelModel item, int kind) {
        this.kind = kind;
        this.scaffoldState = scaffoldState;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        F0.n_2 composer = (F0.n_2) o;
        // Unboxed once before the switch, so a null o1 throws NullPointerException before any
        // branch runs.
        int flags = (Integer) o1;
        // Each kind renders a different screen section around the shared scaffold state
        switch (kind) {
            case 0:
                {
                    // isValid is false only when the low two bits of flags are 10, as for flags 2
                    // or 6; defaultBit is flags & 1, so 6 gives 0 and 7 gives 1.
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    // The nested lambda is built and wrapped only when P returns true; the else
                    // path calls S and nothing more.
                    if (impl.P(defaultBit, isValid)) {
                        // ScreenContentLambda kind 3 caches NavAction id 2 for the item and passes
                        // it to w5_2.h with AboutScreenKt.composableSix.
                        A0.E_2.b(AboutScreenKt.composableFive, null, N0.u_2.d(1606360263, new ScreenContentLambda(this.item, 3), impl), null, 0.0F, 0.0F, null, null, scaffoldState,
                                impl, 390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        // Nests kind 25, which caches NavigateAction id 2 with
                        // IconSet.profileIcon.
                        A0.E_2.b(IconSet.homeIcon, null, N0.u_2.d(228197302, new ScreenContentLambda(this.item, 25), impl), null, 0.0F, 0.0F, null, null, scaffoldState, impl,
                                390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        // Nests kind 26, which caches NavigateAction id 3 with
                        // IconSet.notificationsIcon.
                        A0.E_2.b(IconSet.securityIcon, null, N0.u_2.d(2114614366, new ScreenContentLambda(this.item, 26), impl), null, 0.0F, 0.0F, null, null, scaffoldState,
                                impl, 390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        // Nests kind 27, which caches NavigateAction id 4 with
                        // IconSet.privacyIcon.
                        A0.E_2.b(IconSet.languageIcon, null, N0.u_2.d(-857696446, new ScreenContentLambda(this.item, 27), impl), null, 0.0F, 0.0F, null, null, scaffoldState,
                                impl, 390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        // Nests kind 28, which caches NavigateAction id 5 with IconSet.aboutIcon.
                        A0.E_2.b(IconSet.helpIcon, null, N0.u_2.d(1557300893, new ScreenContentLambda(this.item, 28), impl), null, 0.0F, 0.0F, null, null, scaffoldState,
                                impl, 390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        // Kind 29 has no case in ScreenContentLambda, so it runs that class's
                        // default branch: NavigateAction id 7 with IconSet.deleteIcon, and no
                        // button when the item is null.
                        A0.E_2.b(IconSet.logoutIcon, null, N0.u_2.d(-1685766916, new ScreenContentLambda(this.item, 29), impl), null, 0.0F, 0.0F, null, null, scaffoldState,
                                impl, 390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        // From here on, the nested lambda is a SettingsContent built with the item
                        // and a kind, here 0, instead of a ScreenContentLambda.
                        A0.E_2.b(IconSet.exportIcon, null, N0.u_2.d(-947859016, new SettingsContent(this.item, 0), impl), null, 0.0F, 0.0F, null, null, scaffoldState,
                                impl, 390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        A0.E_2.b(IconSet.themeIcon, null, N0.u_2.d(1731754635, new SettingsContent(this.item, 1), impl), null, 0.0F, 0.0F, null, null, scaffoldState, impl,
                                390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        A0.E_2.b(IconSet.feedbackIcon, null, N0.u_2.d(316552122, new SettingsContent(this.item, 2), impl), null, 0.0F, 0.0F, null, null, scaffoldState,
                                impl, 390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        A0.E_2.b(ChannelScreenKt.lambda16, null, N0.u_2.d(-1463520578, new SettingsContent(this.item, 4), impl), null, 0.0F, 0.0F, null, null, scaffoldState,
                                impl, 390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        A0.E_2.b(ChannelScreenKt.lambda24, null, N0.u_2.d(-480676943, new SettingsContent(this.item, 5), impl), null, 0.0F, 0.0F, null, null, scaffoldState,
                                impl, 390);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
