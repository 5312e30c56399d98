package app.sizing;

/** An item with a size, as SortComparator kind 17 orders them (the largest first). */
public interface SizedItem {
    int size();
}
