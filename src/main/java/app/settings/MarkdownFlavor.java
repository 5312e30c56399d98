/*
 * The three Markdown flavors, plus an entries list built once from values() that keeps declaration
 * order.
 */
package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MarkdownFlavor {
    Stendal,
    JetBrains,
    FinalMarkdown;

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MarkdownFlavor> getEntries() {
        return entries;
    }
}
