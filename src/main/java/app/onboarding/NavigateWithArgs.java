/*
 * Composable two-argument lambda that renders one of three screens for the captured target and
 * path, choosing by the fourth constructor argument; the first invoke argument must be a Composer.
 */
package app.onboarding;

import app.state.Composer;

import app.state.ComposeRuntime;

import app.channel.ChannelScreenKt;

import app.navigation.ChannelModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-arg composable lambda that, depending on {@code actionId}, renders a
 * screen for the captured target and the captured string argument.
 */
public final class NavigateWithArgs implements Function2 {

    public final int actionId;

    public final ChannelModel target;
    public final String path;

    /**
     * The third argument is accepted but not stored; only the fourth sets actionId.
     */
    public NavigateWithArgs(ChannelModel target, String str, int i, int i3) {
        this.actionId = i3;
        this.target = target;
        this.path = str;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        final int forwardingState = actionId ;
        Composer composer0 = (Composer) composer;

        // 0 renders VerifyEmailScreen, 1 renders ChannelScreen, and any other value falls back to
        // ChannelPlaceholder; the second invoke argument is ignored.
        switch (forwardingState){
            case 0:
                // Each branch passes changedFlags(1) as the screen's final argument.
                final int l = ComposeRuntime.changedFlags(1);
                OnboardingScreens.VerifyEmailScreen(target,path,composer0,l);
                return Unit.INSTANCE;
            case 1:
                final int l2 = ComposeRuntime.changedFlags(1);
                ChannelScreenKt.ChannelScreen(target,path,composer0,l2);
                return Unit.INSTANCE;
            default:
                final int l3 = ComposeRuntime.changedFlags(1);
                ChannelScreenKt.ChannelPlaceholder(target,path,composer0,l3);
                return Unit.INSTANCE;
        }
    }
}
