/*
 * A pair of ints created through of, which returns an IntPairImpl.
 */
package com.google.android.libraries.navigation.internal.labels;

public abstract class IntPair {
    abstract int getFirst();

    abstract int getSecond();

    public static IntPair of(int first, int second) {
        return new IntPairImpl(first, second);
    }
}
