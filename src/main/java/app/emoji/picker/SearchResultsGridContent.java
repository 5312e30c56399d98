/*
 * Fills a lazy vertical grid receiver in a fixed order: an optional header, the results list, an
 * optional footer, the secondary list, and a trailing bottom-inset entry. Both lists go through
 * SearchResultItem with the same filters, key and type functions and host state. The two differ
 * only in the trailing argument, 2 for results and 3 for the secondary list.
 */
package app.emoji.picker;

import A0.K3_2;

import F0.h0_2;

import N0.t_2;

import P0.s_2;

import app.auth.mfa.ContentType;
import app.channel.ui.SearchResultItem;

import emojigrid.EmojiCatalog;

import java.util.List;

import k0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsGridContent implements Function1 {
    public final Function1 itemKeyFn;
    public final Function1 itemTypeFn;
    public final float bottomInset;
    public final EmojiCatalog filters;
    public final s_2 results;
    public final List secondaryResults;
    public final h0_2 hostState;

    public SearchResultsGridContent(s_2 results, List secondaryResults, EmojiCatalog filters, Function1 itemKeyFn, Function1 itemTypeFn, h0_2 hostState, float bottomInset) {
        this.results = results;
        this.secondaryResults = secondaryResults;
        this.filters = filters;
        this.itemKeyFn = itemKeyFn;
        this.itemTypeFn = itemTypeFn;
        this.hostState = hostState;
        this.bottomInset = bottomInset;
    }

    @Override
    public final Object invoke(Object o) {
        u_2 LazyVerticalGrid = (u_2) o;
        Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
        // Header and footer entries are passed only when results is non-empty. The secondary list
        // and the bottom-inset entry are passed even when results is empty.
        if (!this.results.isEmpty()) {
            u_2.b(LazyVerticalGrid, "searchResultsHeader", new ContentType(22), Actor.searchResultsHeader);
        }
        // K3_2 receives the same list that SearchResultItem renders, with 20 here and 21 for the
        // secondary list. The count is read from results.size() when this runs.
        u_2.a(LazyVerticalGrid, this.results.size(), new K3_2(this.results, 20), new t_2(new SearchResultItem(this.results, this.filters, this.itemKeyFn, this.itemTypeFn, this.hostState, 2), true, 30389206));
        if (!this.results.isEmpty()) {
            u_2.b(LazyVerticalGrid, "searchResultsFooter", new ContentType(23), Actor.searchResultsFooter);
        }
        List list = this.secondaryResults;
        u_2.a(LazyVerticalGrid, list.size(), new K3_2(list, 21), new t_2(new SearchResultItem(list, this.filters, this.itemKeyFn, this.itemTypeFn, this.hostState, 3), true, -1929831603));
        // The stored bottomInset is handed to SpacerItem, which keeps it as its padding.
        u_2.b(LazyVerticalGrid, "bottomInset", new ContentType(24), new t_2(new SpacerItem(this.bottomInset), true, 987437359));
        return Unit.INSTANCE;
    }
}
