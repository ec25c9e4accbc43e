/*
 * Holds shared bucketers that round metric values before they are recorded. Two capped bucketers
 * keep a value's top seven bits up to a byte limit, and the rest are RangeBucketer instances. All
 * of them are built once, at class initialization.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.bucketing.Bucketer;
import com.google.android.libraries.navigation.internal.bucketing.RangeBucketer;

/**
 * Shared bucketers for metric values.
 */
public final class BucketLimits {
    /**
     * CappedBucketer leaves values below 128 unchanged, maps 1048576 and above to 1048576, and
     * otherwise keeps the top seven bits: 1001 has 22 leading zeros, so the mask clears 3 low bits
     * and gives 1000.
     */
    public static final Bucketer oneMegabyteBuckets = new CappedBucketer(1048576L);
    /**
     * Same rounding with a 1073741824 cap; every value below the cap fits in an int, so the int
     * cast in bucket loses nothing.
     */
    public static final Bucketer oneGigabyteBuckets = new CappedBucketer(1073741824L);
    public static final Bucketer countBuckets1000 = new RangeBucketer(10, 0, 1000);
    public static final Bucketer countBuckets100;

    static {
        new RangeBucketer(10000, 0, 10000000);
        new RangeBucketer(100, 0, 100000);
        countBuckets100 = new RangeBucketer(5, 0, 100);
        new RangeBucketer(2, 0, 32);
        new RangeBucketer(1, 0, 999);
        new RangeBucketer(20, 0, 15000);
        new RangeBucketer(1, 0, 100);
        new RangeBucketer(4, 0, 104);
        new RangeBucketer(5, 0, 50);
    }
}
