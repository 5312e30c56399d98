/*
 * Compares two items by a rule picked with kind, so one Comparator class orders many kinds of
 * lists: emoji keys, member ranks, ids in a configured order, channels, views, chat entries, item
 * states and more. Each branch casts both arguments to the type it expects, so a comparator must
 * only see items of its kind's type or it throws ClassCastException. Most branches delegate to
 * ComparisonsKt.compareValues, which returns 0 for two nulls, puts a null before any non-null
 * value and otherwise uses compareTo. Branches 6, 8 and 17 return integer differences, branch 10
 * compares floats by hand, and branch 18 chains several tests.
 */
package app.ui.actions;

import android.view.View;

import java.util.Comparator;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import app.brand.UlidKt;
import app.ratelimit.AppState;
import app.data.Channel;
import app.data.Emoji;
import app.data.MemberNickname;
import app.data.RankEntry;
import androidx.compose.runtime.MutableState;
import app.screens.MeasuredItem;
import app.chat.ChatEntry;
import app.chat.RegularMessage;
import app.chat.SystemMessage;
import app.chat.ui.FileSource;
import app.chat.ui.MemberItem;
import app.chat.ui.SourceItem;
import settings.SettingsStore;
import app.position.PositionInfo;
import app.sorting.SortKeyItem;
import app.sizing.SizedItem;
import app.view.ViewCompatHelper;
import app.view.ViewTagStore;
import app.items.ItemState;

public final class SortComparator implements Comparator {
    /**
     * Fixed at construction, this selects the branch compare takes for every call.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // Emoji ids sort by the emoji's name, anything else by its first code point
                String firstKey = (String) first;
                // The fallback is the first code point written as a decimal string and compared as
                // text, not as a number. Code points 9731 and 128512 give "9731" and "128512", and
                // "128512" sorts first because '1' precedes '9'. An empty key throws
                // StringIndexOutOfBoundsException at codePointAt(0).
                String firstName;
                if (UlidKt.isUlid(firstKey)) {
                    AppState appState = AppState.instance;
                    // A ULID key missing from AppState.emojis, or found with a null name, falls
                    // back to the code point, so names and numeric strings are ordered together.
                    Emoji emojiEntry = (Emoji) AppState.emojis.get(firstKey);
                    if (emojiEntry != null) {
                        firstName = emojiEntry.getName();
                        if (firstName == null) {
                            firstName = String.valueOf(firstKey.codePointAt(0));
                        }
                    } else {
                        firstName = String.valueOf(firstKey.codePointAt(0));
                    }
                } else {
                    firstName = String.valueOf(firstKey.codePointAt(0));
                }
                String secondKey = (String) second;
                String secondName;
                if (UlidKt.isUlid(secondKey)) {
                    AppState appState = AppState.instance;
                    Emoji emojiEntry = (Emoji) AppState.emojis.get(secondKey);
                    if (emojiEntry != null) {
                        secondName = emojiEntry.getName();
                        if (secondName == null) {
                            secondName = String.valueOf(secondKey.codePointAt(0));
                        }
                    } else {
                        secondName = String.valueOf(secondKey.codePointAt(0));
                    }
                } else {
                    secondName = String.valueOf(secondKey.codePointAt(0));
                }
                return ComparisonsKt.compareValues(firstName, secondName);
            }
            case 1: {
                // A null member or a null rank counts as 0.0, so such items sort ascending among
                // members whose rank is exactly 0.0.
                MemberNickname firstMember = (MemberNickname) first;
                Double firstScore = firstMember != null ? firstMember.getRank() : null;
                double secondValue = 0.0d;
                Double firstValue = firstScore == null ? 0.0d : firstScore;
                MemberNickname secondMember = (MemberNickname) second;
                Double secondScore = secondMember != null ? secondMember.getRank() : null;
                if (secondScore != null) {
                    secondValue = secondScore;
                }
                return ComparisonsKt.compareValues(firstValue, secondValue);
            }
            case 2: {
                // Same ordering as kind 1: ascending rank, with a null member or rank treated as
                // 0.0.
                MemberNickname firstMember = (MemberNickname) first;
                Double firstScore = firstMember != null ? firstMember.getRank() : null;
                double secondValue = 0.0d;
                Double firstValue = firstScore == null ? 0.0d : firstScore;
                MemberNickname secondMember = (MemberNickname) second;
                Double secondScore = secondMember != null ? secondMember.getRank() : null;
                if (secondScore != null) {
                    secondValue = secondScore;
                }
                return ComparisonsKt.compareValues(firstValue, secondValue);
            }
            case 3: {
                // Ranks keep the order of the configured rank list
                RankEntry rankEntry = (RankEntry) first;
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                MutableState ranks = settingsStore.getServerOrder();
                // indexOf yields -1 for an id not in the configured list, so unlisted entries come
                // before every listed one and tie with each other.
                Integer firstIndex = ((SettingsStore.ServerOrder) ranks.getValue()).getServers().indexOf(rankEntry.getId());
                return ComparisonsKt.compareValues(firstIndex, ((SettingsStore.ServerOrder) ranks.getValue()).getServers().indexOf(((RankEntry) second).getId()));
            }
            case 4:
                return ComparisonsKt.compareValues(((RankEntry) first).getId(), ((RankEntry) second).getId());
            case 5: {
                Channel channelInfo = (Channel) first;
                // The last message's id (a ULID, so its time) wins whenever it is set. compareValues puts a null name ahead of any
                // non-null one.
                String firstName = channelInfo.getLastMessageId();
                if (firstName == null) {
                    firstName = channelInfo.getName();
                }
                Channel otherChannelInfo = (Channel) second;
                String secondName = otherChannelInfo.getLastMessageId();
                if (secondName == null) {
                    secondName = otherChannelInfo.getName();
                }
                return ComparisonsKt.compareValues(firstName, secondName);
            }
            case 6:
                // Ascending by top edge, so a negative result means the first view's top edge is
                // higher on screen.
                return ((View) first).getTop() - ((View) second).getTop();
            case 7:
                // Unlike kinds 1 and 2, a null rank is not replaced with 0.0; compareValues places
                // it before every ranked member. Both members must be non-null here.
                return ComparisonsKt.compareValues(((MemberNickname) first).getRank(), ((MemberNickname) second).getRank());
            case 8:
                // Ascending position: positions 3 and 7 give 3 - 7 = -4, so the first item sorts
                // earlier.
                return ((PositionInfo) first).position - ((PositionInfo) second).position;
            case 9: {
                SourceItem sourceItem = (SourceItem) first;
                // Items that are neither MemberItem nor FileSource get the empty string, which
                // sorts before any non-empty name.
                String firstName = sourceItem instanceof MemberItem ? ((MemberItem) sourceItem).user.getUsername() : sourceItem instanceof FileSource ? ((FileSource) sourceItem).author.getName() : "";
                SourceItem otherSourceItem = (SourceItem) second;
                return ComparisonsKt.compareValues(firstName, otherSourceItem instanceof MemberItem ? ((MemberItem) otherSourceItem).user.getUsername() : otherSourceItem instanceof FileSource ? ((FileSource) otherSourceItem).author.getName() : "");
            }
            case 10: {
                // Views with the greater depth come first
                WeakHashMap tags = ViewTagStore.tags;
                float firstDepth = ViewCompatHelper.getDepth((View) first);
                float secondDepth = ViewCompatHelper.getDepth((View) second);
                // Comparisons with NaN are false both ways, so a NaN depth ties with every other
                // view.
                return firstDepth > secondDepth ? -1 : (firstDepth < secondDepth ? 1 : 0);
            }
            case 11:
                return ComparisonsKt.compareValues(((MeasuredItem) first).sortKey, ((MeasuredItem) second).sortKey);
            case 12:
                return ComparisonsKt.compareValues(((io.sentry.android.replay.j) first).b,
                        ((io.sentry.android.replay.j) second).b);
            case 13:
                // Ascending timestamp; kinds 13 and 14 are identical.
                return ComparisonsKt.compareValues(((io.sentry.rrweb.RRWebEvent) first).getTimestamp(), ((io.sentry.rrweb.RRWebEvent) second).getTimestamp());
            case 14:
                return ComparisonsKt.compareValues(((io.sentry.rrweb.RRWebEvent) first).getTimestamp(), ((io.sentry.rrweb.RRWebEvent) second).getTimestamp());
            case 15:
                // Orders by the values returned from key.value(), ascending.
                return ComparisonsKt.compareValues(((SortKeyItem) first).key.value(), ((SortKeyItem) second).key.value());
            case 16: {
                // Descending by message text
                ChatEntry secondEntry = (ChatEntry) second;
                // Entries that are neither regular nor system messages compare as the empty
                // string, and because the arguments are swapped they end up last.
                String secondText = secondEntry instanceof RegularMessage ? ((RegularMessage) secondEntry).getMessage().getContent() : secondEntry instanceof SystemMessage ? ((SystemMessage) secondEntry).getMessage().getContent() : "";
                ChatEntry firstEntry = (ChatEntry) first;
                return ComparisonsKt.compareValues(secondText, firstEntry instanceof RegularMessage ? ((RegularMessage) firstEntry).getMessage().getContent() : firstEntry instanceof SystemMessage ? ((SystemMessage) firstEntry).getMessage().getContent() : "");
            }
            case 17:
                // Descending size: sizes 10 and 4 give 4 - 10 = -6, so the larger item comes
                // first.
                return ((SizedItem) second).size() - ((SizedItem) first).size();
            case 18: {
                // Attached items first, then pinned ones, then higher priority, then lower index
                ItemState firstState = (ItemState) first;
                ItemState secondState = (ItemState) second;
                boolean firstDetached = firstState.view == null;
                if (firstDetached != (secondState.view == null)) {
                    return firstDetached ? 1 : -1;
                }
                if (firstState.pinned != secondState.pinned) {
                    return firstState.pinned ? -1 : 1;
                }
                // Second minus first puts higher priority first: priorities 5 and 3 give 3 - 5 =
                // -2, ordering the first item earlier.
                int priorityDiff = secondState.priority - firstState.priority;
                if (priorityDiff != 0) {
                    return priorityDiff;
                }
                int indexDiff = firstState.index - secondState.index;
                // A lower index wins the final tie, and equal indexes return 0.
                return indexDiff != 0 ? indexDiff : 0;
            }
            // Kinds 19 and up sort channels by last message id, falling back to name, exactly as kind 5
            // does.
            default: {
                Channel channelInfo = (Channel) first;
                String firstName = channelInfo.getLastMessageId();
                if (firstName == null) {
                    firstName = channelInfo.getName();
                }
                Channel otherChannelInfo = (Channel) second;
                String secondName = otherChannelInfo.getLastMessageId();
                if (secondName == null) {
                    secondName = otherChannelInfo.getName();
                }
                return ComparisonsKt.compareValues(firstName, secondName);
            }
        }
    }
}
