/*
 * Keeps a pool of Allocation entries and drops the surplus whenever the limit is lowered. Both
 * public methods are synchronized on the instance, so a trim never interleaves with a limit
 * change.
 */
package app.internal;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.Allocation;

import java.util.Arrays;

public final class ArrayPool {

    public final boolean autoTrim;
    public final int maxCapacity;

    public int limit;
    public int reserved;
    public Allocation[] entries;
    public int filledCount;

    public ArrayPool() {
        this.autoTrim = true;
        this.maxCapacity = 65536;
        this.filledCount = 0;
        this.entries = new Allocation[100];
    }

    public final synchronized void setLimit(int newLimit) {
        boolean shrinking = newLimit < this.limit;
        this.limit = newLimit;
        // Trimming only runs when the limit goes down; raising it leaves the pooled entries in
        // place.
        if (shrinking) trimToLimit();
    }

    public final synchronized void trimToLimit() {
        // The target is the number of maxCapacity-sized blocks the limit covers, minus reserved,
        // floored at zero: a limit of 200000 gives ceil(200000/65536) = 4, and reserved 1 gives 3.
        int target = Math.max(0, Util.ceilDivide(this.limit, this.maxCapacity) - this.reserved);
        if (target >= this.filledCount) return;
        // With filledCount 5 and target 3, slots 3 and 4 are set to null.
        Arrays.fill(this.entries, target, this.filledCount, null);
        this.filledCount = target;
    }
}
