package app.position;

/** An item with a position, as SortComparator kind 8 orders them. */
public class PositionInfo {
    public int position;
}
