/*
 * Maps a numeric action id, fixed at construction, to one navigation step on the captured
 * ChannelModel when the lambda is invoked. Eleven ids push a fixed route and every other id,
 * including ids outside 0 to 22, goes back. Each call runs exactly one step and returns Kotlin's
 * Unit, so callers can treat it as a no-argument action.
 */
package app.onboarding;

import app.navigation.ChannelModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-arg navigation lambda: depending on {@code actionId} it either
 * navigates the captured target to a fixed route or goes back.
 */
public final class NavigateAction implements Function0 {

    /**
     * Selects the branch in invoke; only 0, 10 to 13 and 15 to 19 navigate forward.
     */
    public final int actionId;

    public final ChannelModel target;

    /**
     * Arguments come in the order target then id, which is the reverse of the field order.
     */
    public NavigateAction(ChannelModel target,int i ) {
        this.actionId = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Route ids: 0 register/details, 10 about, 11 labs, 12 settings/experiments, 13
        // settings/changelogs, 15 settings/profile, 16 settings/sessions, 17 settings/appearance,
        // 18 settings/language, 19 settings/chat.
        switch (actionId){
            case 0:
                // Navigation goes through the static ChannelModel.navigate with the target passed
                // in, unlike goBack, which is called on the instance.
                ChannelModel.navigate(target,"register/details");
                return Unit.INSTANCE;
            case 1:
                this.target.goBack();
                return Unit.INSTANCE;
            case 2:
                this.target.goBack();
                return Unit.INSTANCE;
            case 3:
                this.target.goBack();
                return Unit.INSTANCE;
            case 4:
                this.target.goBack();
                return Unit.INSTANCE;
            case 5:
                this.target.goBack();
                return Unit.INSTANCE;
            case 6:
                this.target.goBack();
                return Unit.INSTANCE;
            case 7:
                this.target.goBack();
                return Unit.INSTANCE;
            case 8:
                this.target.goBack();
                return Unit.INSTANCE;
            case 9:
                this.target.goBack();
                return Unit.INSTANCE;
            case 10:
                ChannelModel.navigate(target,"about");
                return Unit.INSTANCE;
            case 11:
                ChannelModel.navigate(target,"labs");
                return Unit.INSTANCE;
            case 12:
                ChannelModel.navigate(target,"settings/experiments");
                return Unit.INSTANCE;
            case 13:
                ChannelModel.navigate(target,"settings/changelogs");
                return Unit.INSTANCE;
            case 14:
                this.target.goBack();
                return Unit.INSTANCE;
            case 15:
                ChannelModel.navigate(target,"settings/profile");
                return Unit.INSTANCE;
            case 16:
                ChannelModel.navigate(target,"settings/sessions");
                return Unit.INSTANCE;
            case 17:
                ChannelModel.navigate(target,"settings/appearance");
                return Unit.INSTANCE;
            case 18:
                ChannelModel.navigate(target,"settings/language");
                return Unit.INSTANCE;
            case 19:
                ChannelModel.navigate(target,"settings/chat");
                return Unit.INSTANCE;
            case 20:
                this.target.goBack();
                return Unit.INSTANCE;
            case 21:
                this.target.goBack();
                return Unit.INSTANCE;
            case 22:
                this.target.goBack();
                return Unit.INSTANCE;
            // Any id not listed, for example 23 or -1, ends up here and goes back, the same as ids
            // 1 to 9, 14 and 20 to 22.
            default:
                this.target.goBack();
                return Unit.INSTANCE;
        }
    }
}
