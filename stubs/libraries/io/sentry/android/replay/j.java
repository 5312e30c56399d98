// Stands in for Sentry replay's frame under its minified name (b: its time), which SortComparator kind 12 orders;
// Sentry's replay module is not taken.
package io.sentry.android.replay;

public final class j {
    public long b;
}
