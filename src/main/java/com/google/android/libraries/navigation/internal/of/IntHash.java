/*
 * HashKey backed by a plain int: equals, hashCode and toString use only that int, and the
 * constructor leaves the boxed form null.
 */
package com.google.android.libraries.navigation.internal.of;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class IntHash implements HashKey {

    private final int value;
    @Nullable
    private final Integer boxedValue;

    public IntHash(int i) {
        value = i;
        // Left null, so CachedVerifier passes this key without a verdict check unless a subclass
        // overrides getBoxedValue.
        boxedValue = null;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof HashKey)) {
            return false;
        }
        HashKey o = (HashKey) other;
        return value == o.getValue();
    }

    @Override
    public int hashCode() {
        // Works out to 31 + value; for a value of 5 the hash is 36.
        return Arrays.hashCode(new int[]{value});
    }

    @Override
    public String toString() {
        return "java_hash=" + value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    @Nullable
    @Override
    public Integer getBoxedValue() {
        return boxedValue;
    }

}
