package app.sorting;

/** An item with a key, whose value SortComparator kind 15 orders them by. */
public class SortKeyItem {
    public Key key;

    public interface Key {
        Comparable value();
    }
}
