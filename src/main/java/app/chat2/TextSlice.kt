package app.chat2

import app.search.api.ReplayEvent

/**
 * Returns the part of [allFileText] between this event's start and end offsets.
 */
fun ReplayEvent.sliceText(allFileText: CharSequence): CharSequence {
    // Requires 0 <= start <= end <= length, otherwise subSequence throws
    // IndexOutOfBoundsException.
    return allFileText.subSequence(start, end)
}
