/*
 * Maps (x, y, z) int triples to non-null values through three nested HashMaps, keyed by x, then y,
 * then z. put creates missing levels as needed, and get returns null on a miss at any level.
 * equals and hashCode delegate to the nested map, so two instances holding the same triples and
 * values are equal.
 */
package com.google.android.libraries.navigation.internal.common2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.base.ObjectsUtil;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.Arrays;
import java.util.HashMap;

public class TripleIntKeyMap<T> {
    @NonNull
    public final HashMap<Integer, HashMap<Integer, HashMap<Integer, T>>> map = new HashMap<>();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TripleIntKeyMap)) {
            return false;
        }
        return ObjectsUtil.equal(this.map, ((TripleIntKeyMap) obj).map);
    }

    @Override
    public int hashCode() {
        Object[] fields = {this.map};
        return Arrays.hashCode(fields);
    }

    public final void put(int x, int y, int z, @NonNull T value) {
        // Null values are rejected, so a null from get always means the triple is absent.
        Preconditions.checkArgument(value != null, "value for [%s,%s,%s] cannot be <null>", Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z));
        HashMap<Integer, HashMap<Integer, T>> outer = this.map.get(x);
        if (outer == null) {
            outer = new HashMap<>();
            this.map.put(x, outer);
        }
        HashMap<Integer, T> inner = outer.get(y);
        if (inner == null) {
            inner = new HashMap<>();
            outer.put(y, inner);
        }
        inner.put(z, value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.map);
    }

    @Nullable
    public final T get(int x, int y, int z) {
        HashMap<Integer, HashMap<Integer, T>> outer = this.map.get(x);
        if (outer == null) {
            return null;
        }
        HashMap<Integer, T> inner = outer.get(y);
        if (inner == null) {
            return null;
        }
        return inner.get(z);
    }
}
