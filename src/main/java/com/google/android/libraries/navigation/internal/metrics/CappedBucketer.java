package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.bucketing.Bucketer;

/**
 * Keeps the seven highest bits of a value; values at or above the limit all map to the limit.
 */
final class CappedBucketer implements Bucketer {
    private final long limit;

    CappedBucketer(long limit) {
        this.limit = limit;
    }

    @Override
    public final long bucket(long value) {
        // The cast happens before the range checks, but i is only used once value is below limit.
        // That is safe for int-sized limits such as 2^20 and 2^30.
        int i = (int) value;
        if (value < 0) {
            return 0L;
        }
        // Values below 128 already fit in seven bits and pass through unchanged.
        if (value < 128) {
            return value;
        }
        if (value >= this.limit) {
            return this.limit;
        }
        // The mask keeps the top seven significant bits. For 1001 the highest bit is bit 9, so the
        // shift is 3 and the result is 1000.
        return i & ((-1) << (25 - Integer.numberOfLeadingZeros(i)));
    }
}
