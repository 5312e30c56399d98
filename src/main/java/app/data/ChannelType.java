/*
 * Lists the five channel kinds, each paired with a string value that spells the constant's own
 * name. A Companion gives access to the serializer, and a lazily built cached serializer is
 * exposed through an accessor.
 */
package app.data;

import app.ui.actions.ActionLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import tb.i_2;

@i_2
public enum ChannelType {
    DirectMessage("DirectMessage"),
    Group("Group"),
    SavedMessages("SavedMessages"),
    TextChannel("TextChannel"),
    VoiceChannel("VoiceChannel");

    public static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ChannelTypeCompanion Companion = new ChannelTypeCompanion();
    /**
     * PUBLICATION mode lets concurrent first reads each run the initializer, but only the first
     * result stored is kept and returned afterwards.
     */
    public static final Lazy cachedSerializerDelegate$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ActionLambda(22));
    /**
     * Always equals the constant's name, for example "TextChannel" for TextChannel.
     */
    public final String value;

    ChannelType(String value) {
        this.value = value;
    }

    public static final Lazy access$get$cachedSerializer$delegate$cp() {
        return cachedSerializerDelegate$delegate;
    }

    public static EnumEntries<ChannelType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
