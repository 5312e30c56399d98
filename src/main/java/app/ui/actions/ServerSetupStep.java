/*
 * Enum of setup steps, Initial, JoinFromInvite and CreateServer, each carrying an animationValue.
 * Initial has 0, and both other steps share 1.
 */
package app.ui.actions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServerSetupStep {
    Initial(0),
    JoinFromInvite(1),
    CreateServer(1);

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Returned by getAnimationValue; equal values mean code that reads only this field cannot tell
     * JoinFromInvite from CreateServer.
     */
    public final int animationValue;

    ServerSetupStep(int animationValue) {
        this.animationValue = animationValue;
    }

    public static EnumEntries<ServerSetupStep> getEntries() {
        return ENTRIES;
    }

    public final int getAnimationValue() {
        return this.animationValue;
    }
}
