/*
 * Rebuilds the emoji search result list for the current query and then passes position 0 to a B_2
 * scroll controller. invokeSuspend clears the shared s_2 list and returns early on a blank query.
 * Otherwise it assembles a flat list of section headers, each followed by its items: custom emojis
 * grouped by category first, then Unicode emojis grouped by tag. The finished list reaches the
 * shared list in one addAll. Label records whether the controller call has already suspended, so a
 * resume does not rebuild anything.
 */
package app.emoji.picker;

import F0.h0_2;
import F0.k1_2;

import P0.n_2;
import P0.s_2;

import emojidata.CategoryRef;
import emojidata.EmojiCategory;
import app.data.EmojiEntry;

import emojigrid.CategorySection;
import emojigrid.CustomEmojiItem;
import emojigrid.EmojiCatalog;
import emojigrid.HeaderItem;
import emojigrid.Tag;
import emojigrid.TagGroup;
import emojigrid.TagSection;
import emojigrid.UnicodeEmoji;
import emojigrid.UnicodeEmojiItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k0.B_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ratelimit.AppState;
import state.Transforms;

final class SearchQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final s_2 $resultsList;
    public final EmojiCatalog $resultsVisibility;
    public final B_2 $scrollController;
    public final h0_2 $searchQuery;
    public int label;

    public SearchQueryCoroutine(s_2 resultsList, EmojiCatalog catalog, B_2 scrollController, h0_2 searchQuery, Continuation continuation) {
        super(2, continuation);
        this.$resultsList = resultsList;
        this.$resultsVisibility = catalog;
        this.$scrollController = scrollController;
        this.$searchQuery = searchQuery;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new SearchQueryCoroutine(this.$resultsList, this.$resultsVisibility, this.$scrollController, this.$searchQuery, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            s_2 results = this.$resultsList;
            // Clearing comes before the blank check, so an empty or whitespace-only query leaves
            // no stale results behind.
            results.clear();
            k1_2 searchQuery = this.$searchQuery;
            if (StringsKt.isBlank((String) searchQuery.getValue())) {
                return Unit.INSTANCE;
            }
            // The query is passed unchanged to StringsKt.p for both names and keywords. No
            // trimming or case change happens here.
            String query = (String) searchQuery.getValue();
            EmojiCatalog catalog = this.$resultsVisibility;
            // Results are collected in this local list and handed to the shared list only at the
            // end. The shared list therefore gains all entries in one addAll rather than one
            // section at a time.
            ArrayList searchResults = new ArrayList<>();

            // Custom emojis whose name matches, grouped by category
            for (EmojiCategory category : (List<EmojiCategory>) EmojiCatalog.categories()) {
                // The custom emoji collection is read from AppState.instance again for each
                // category, and the whole collection is scanned once per category.
                n_2 customEmojis = AppState.instance.customEmojis;
                ArrayList inCategory = new ArrayList<>();
                Iterator iterator = customEmojis.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    CategoryRef ref = ((EmojiEntry) item).category;
                    // An entry with no CategoryRef compares null with category.id, so it lands
                    // only in a category whose id is null.
                    if (Intrinsics.areEqual(ref != null ? ref.id : null, category.id)) {
                        inCategory.add(item);
                    }
                }
                ArrayList matching = new ArrayList<>();
                for (Object item : inCategory) {
                    String name = ((EmojiEntry) item).name;
                    // An entry whose name is null never matches.
                    if (name != null ? StringsKt.p(name, query) : false) {
                        matching.add(item);
                    }
                }
                // A category header is added only when at least one of its custom emojis matched,
                // so categories without matches leave no header. For example, a category with
                // three custom emojis of which two match yields one HeaderItem followed by two
                // CustomEmojiItems.
                if (!matching.isEmpty()) {
                    searchResults.add(new HeaderItem(new CategorySection(category)));
                    ArrayList items = new ArrayList<>(CollectionsKt.k(matching));
                    for (EmojiEntry emoji : (ArrayList<EmojiEntry>) matching) {
                        items.add(new CustomEmojiItem(emoji));
                    }
                    searchResults.addAll(items);
                }
            }

            // Unicode emojis with a matching keyword, grouped by tag
            for (TagGroup group : (List<TagGroup>) catalog.tagGroups) {
                Iterable emojis = group.emojis;
                ArrayList matching = new ArrayList<>();
                for (Object item : emojis) {
                    List keywords = ((UnicodeEmoji) item).keywords;
                    boolean matches = false;
                    if (keywords == null || !keywords.isEmpty()) {
                        for (Object keyword : keywords) {
                            if (StringsKt.p((String) keyword, query)) {
                                matches = true;
                                break;
                            }
                        }
                    }
                    if (matches) {
                        matching.add(item);
                    }
                }
                if (!matching.isEmpty()) {
                    // The group's tagKey is resolved to the first Tag in Tag.all with an equal
                    // key. If no Tag has that key, the group's matches are dropped, header and
                    // all.
                    Tag tag = null;
                    Iterator tags = Tag.all.iterator();
                    while (tags.hasNext()) {
                        Object candidate = tags.next();
                        if (Intrinsics.areEqual(((Tag) candidate).key, group.tagKey)) {
                            tag = (Tag) candidate;
                            break;
                        }
                    }
                    if (tag != null) {
                        searchResults.add(new HeaderItem(new TagSection(tag)));
                        ArrayList items = new ArrayList<>(CollectionsKt.k(matching));
                        for (UnicodeEmoji emoji : (ArrayList<UnicodeEmoji>) matching) {
                            List codePoints = emoji.codePoints;
                            List variants = emoji.variants;
                            String text = CollectionsKt.t(codePoints, "", null, null, new Transforms(12), 30);
                            boolean hasSkinTones = false;
                            // hasSkinTones becomes true as soon as any variant contains any code
                            // point from 127995 up to but not including 128000. A variant [128075,
                            // 127996] counts, while [128075] alone does not. The variants list
                            // itself is stored on the item unchanged.
                            if (variants == null || !variants.isEmpty()) {
                                for (Object variant : variants) {
                                    List variantCodePoints = (List) variant;
                                    boolean found = false;
                                    if (variantCodePoints == null || !variantCodePoints.isEmpty()) {
                                        for (Object codePoint : variantCodePoints) {
                                            long longValue = ((Number) codePoint).longValue();
                                            // Skin tone modifiers U+1F3FB..U+1F3FF
                                            if (127995L <= longValue && longValue < 128000L) {
                                                found = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (found) {
                                        hasSkinTones = true;
                                        break;
                                    }
                                }
                            }
                            items.add(new UnicodeEmojiItem(text, variants, hasSkinTones));
                        }
                        searchResults.addAll(items);
                    }
                }
            }
            // Because the category loop runs before the tag loop, custom-emoji sections come
            // before tag sections in the shared list.
            results.addAll(searchResults);
            this.label = 1;
            // Position 0 is passed only after the list is filled. Label was set to 1 first, so a
            // resume returns Unit without rebuilding.
            if (B_2.i(this.$scrollController, 0, this) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SearchQueryCoroutine) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
}
