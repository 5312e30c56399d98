// Stands in for RecyclerView's prefetch task (GapWorker's), which SortComparator kind 18 orders; RecyclerView is not taken.
package app.items;

import android.view.View;

public final class ItemState {
    public View view;
    public boolean pinned;
    public int priority;
    public int index;
}
