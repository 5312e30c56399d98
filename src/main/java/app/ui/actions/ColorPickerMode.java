/*
 * Enum of three picker modes, Sliders, Palette and Hex, with a cached entries list that getEntries
 * returns.
 */
package app.ui.actions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ColorPickerMode {
    Sliders,
    Palette,
    Hex;

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ColorPickerMode> getEntries() {
        return ENTRIES;
    }

    ColorPickerMode() {
    }
}
