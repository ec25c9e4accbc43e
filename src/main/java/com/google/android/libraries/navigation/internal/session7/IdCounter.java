/*
 * Holds a MultiValueMap from Object keys to Integer values. snapshot returns, under the object's
 * lock, an ImmutableList built from all values across every key.
 */
package com.google.android.libraries.navigation.internal.session7;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.MultiValueMap;

public final class IdCounter {
    private final MultiValueMap<Object, Integer> counts = new MultiValueMap<>();

    public final synchronized ImmutableList<Integer> snapshot() {
        return ImmutableList.copyOf(this.counts.allValues());
    }
}
