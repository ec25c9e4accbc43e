package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.libraries.navigation.internal.collections.IntIterator;
import com.google.android.libraries.navigation.internal.geometry.Point;

import java.util.Iterator;

/**
 * A class for a delta-encoded coordinate iterator that can reuse the same "Point" instance.
 * The second coordinate wraps around at the maximum coordinate value (18000000).
 */
public final class DeltaCoordinateIterator
        implements Iterator {
    private final IntIterator encodedValues;
    private int runningX = 0;
    private int runningY = 0;

    public DeltaCoordinateIterator(IntIterator encoded) {
        encodedValues = encoded;
    }

    @Override
    public boolean hasNext() {
        return encodedValues.hasNext();
    }

    /**
     * This lets the Point object be reused in the case that this is used in a loop.
     */
    public final void decodeInto(Point point) {
        // x accumulates deltas without wrapping, while y wraps within (-18000000, 18000000].
        runningX += unzigzag(encodedValues.nextInt());
        runningY = addWrapped(runningY, unzigzag(encodedValues.nextInt()));
        point.x = runningX;
        point.y = runningY;
    }

    @Override
    public Object next() {
        // Each call to next allocates a new Point. Use decodeInto in loops to reuse one instance.
        Point point = new Point(0, 0, Integer.MAX_VALUE);
        decodeInto(point);
        return point;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    private static int unzigzag(final int i) {
        // This maps zigzag codes back to signed values. For example, 0 becomes 0, 1 becomes -1, 2
        // becomes 1, and 3 becomes -2.
        return  (i >>> 1) ^ -(i & 1);
    }

    private static int addWrapped(int a, int b) {
        // The sum is computed as a long so it cannot overflow before wrapping. For example,
        // 17999999 + 2 gives 18000001, which wraps to -17999999.
        long result = (long) a + (long) b;
        if (result <= -18000000) {
            result += 36000000;
        } else if (result > 18000000){
            result -= 36000000;
        }
        return (int) result;
    }
}
