/*
 * Draws one icon button for a ChannelModel host, with the kind choosing both the icon and the
 * NavigateAction code its click runs. The composer comes from the first argument and the change
 * bitmask from the second. If composer.P returns false the body is skipped and composer.S() is
 * called. Otherwise the click handler is reused from composer.M() or rebuilt and stored through
 * composer.j0. Kinds 0 to 5 map to codes 8, 9, 14, 20, 21 and 22. Any other kind uses code 23 and
 * draws nothing when the host is null.
 */
package app.settings;

import A0.w5_2;
import app.channel.ChannelScreenKt;
import app.onboarding.NavigateAction;
import app.screens.ScreenIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2 {
    public final int kind;
    /**
     * Declared as k4.j but cast to ChannelModel in invoke, so any other host type throws
     * ClassCastException there.
     */
    public final k4.j host;

    public SettingsContent(k4.j host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing this argument throws if it is null.
        int changedFlags = (Integer) obj2;
        int i2 = this.kind;
        app.navigation.ChannelModel model = (app.navigation.ChannelModel) this.host;
        F0.s_2 composer = (F0.s_2) obj;
        // Draw the button unless the composer allows skipping this group
        if (composer.P(changedFlags & 1, (changedFlags & 3) != 2)) {
            switch (i2) {
                case 0:
                    {
                        // A new handler is built and passed to composer.j0 only if
                        // composer.i(model) returns true or composer.M() returns the F0.m_2.a
                        // marker. Otherwise the object from M() is used as is.
                        boolean changed = composer.i(model);
                        Object onClick = composer.M();
                        if (changed || onClick == F0.m_2.a) {
                            onClick = new NavigateAction(model, 8);
                            composer.j0(onClick);
                        }
                        // All cases call w5_2.h with the same trailing arguments and differ only
                        // in handler and icon. Cases 0 to 2 take icons from SettingsScreenKt, and
                        // cases 3 to 5 take them from ScreenIcons.
                        w5_2.h((Function0) onClick, null, false, null, null, SettingsScreenKt.firstButtonIcon, composer, 1572864, 62);
                        break;
                    }
                case 1:
                    {
                        boolean changed = composer.i(model);
                        Object onClick = composer.M();
                        if (changed || onClick == F0.m_2.a) {
                            onClick = new NavigateAction(model, 9);
                            composer.j0(onClick);
                        }
                        w5_2.h((Function0) onClick, null, false, null, null, SettingsScreenKt.secondButtonIcon, composer, 1572864, 62);
                        break;
                    }
                case 2:
                    {
                        boolean changed = composer.i(model);
                        Object onClick = composer.M();
                        if (changed || onClick == F0.m_2.a) {
                            onClick = new NavigateAction(model, 14);
                            composer.j0(onClick);
                        }
                        w5_2.h((Function0) onClick, null, false, null, null, SettingsScreenKt.thirdButtonIcon, composer, 1572864, 62);
                        break;
                    }
                case 3:
                    {
                        boolean changed = composer.i(model);
                        Object onClick = composer.M();
                        if (changed || onClick == F0.m_2.a) {
                            onClick = new NavigateAction(model, 20);
                            composer.j0(onClick);
                        }
                        w5_2.h((Function0) onClick, null, false, null, null, ScreenIcons.firstButtonIcon, composer, 1572864, 62);
                        break;
                    }
                case 4:
                    {
                        boolean changed = composer.i(model);
                        Object onClick = composer.M();
                        if (changed || onClick == F0.m_2.a) {
                            onClick = new NavigateAction(model, 21);
                            composer.j0(onClick);
                        }
                        w5_2.h((Function0) onClick, null, false, null, null, ScreenIcons.secondButtonIcon, composer, 1572864, 62);
                        break;
                    }
                case 5:
                    {
                        boolean changed = composer.i(model);
                        Object onClick = composer.M();
                        if (changed || onClick == F0.m_2.a) {
                            onClick = new NavigateAction(model, 22);
                            composer.j0(onClick);
                        }
                        w5_2.h((Function0) onClick, null, false, null, null, ScreenIcons.thirdButtonIcon, composer, 1572864, 62);
                        break;
                    }
                // Reached for any kind outside 0 to 5. It uses action code 23 and
                // ChannelScreenKt.emptyStateLambda as the icon.
                default:
                    {
                        // Without a host no button is shown
                        if (model == null) {
                            composer.Y(-2053933971);
                        } else {
                            // This key differs by one from the null branch's key. Both branches
                            // reach the single composer.p(false) call below.
                            composer.Y(-2053933970);
                            boolean changed = composer.i(model);
                            Object onClick = composer.M();
                            if (changed || onClick == F0.m_2.a) {
                                onClick = new NavigateAction(model, 23);
                                composer.j0(onClick);
                            }
                            w5_2.h((Function0) onClick, null, false, null, null, ChannelScreenKt.emptyStateLambda, composer, 1572864, 62);
                        }
                        // Runs on both the null and non-null paths, after whichever Y key was
                        // passed.
                        composer.p(false);
                        break;
                    }
            }
        } else {
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
