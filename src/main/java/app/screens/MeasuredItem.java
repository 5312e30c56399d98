package app.screens;

/** An item with a sort key, as SortComparator kind 11 orders them. */
public class MeasuredItem {
    public Comparable sortKey;
}
