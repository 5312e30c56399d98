package app.ui.actions;

import app.data.ChannelType;

// Maps ChannelType ordinals to the case numbers used by switches over that enum
public abstract class ChannelTypeSwitchMap {
    public static final int[] $SwitchMap$data$ChannelType;

    static {
        // Types not listed stay 0, so a switch using this map falls to its default.
        int[] iArr = new int[ChannelType.values().length];
        // A missing constant throws NoSuchFieldError, which is caught, so the map still loads and
        // that entry stays 0.
        try {
            iArr[ChannelType.TextChannel.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ChannelType.VoiceChannel.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ChannelType.Group.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$data$ChannelType = iArr;
    }
}
