/*
 * Three states: focused, unfocused with empty content, and unfocused with content. entries lists
 * them in declaration order.
 */
package app.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FocusState {
   Focused,
   UnfocusedEmpty,
   UnfocusedNotEmpty;

   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<FocusState> getEntries() {
      return entries;
   }
}
